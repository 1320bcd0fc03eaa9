/*
 * Tests of the basic controls on the demo panel, each found by its child index: the button opens a
 * dialog on click, Enter and Space but not on a drag off it or a right click, the check box
 * toggles unless read-only or disabled, label, picture box, button edit and text edit paint their
 * content, the button edit reaches OnButtonClicked only from its button area, and the testFont
 * applet paints one band of text. Painting is checked by rendering into an image and counting dark
 * pixels.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WButtonEdit;
import RentaRia.UI.Controls.WCheckBox;
import RentaRia.UI.Controls.WTextEdit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlsTest
{
	wctrl_Controls controls;

	@BeforeEach
	void open()
	{
		controls = Ui.show(Ui.controls(),600,650);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	/**
	 * Counts the dialogs currently visible; the button's dialogs stay open, so each click adds
	 * one.
	 */
	static int openDialogs()
	{
		return Ui.call(() -> {
			int count = 0;
			for(Window w : Window.getWindows()){
				if(w instanceof JDialog && w.isVisible()){
					count++;
				}
			}
			return count;
		});
	}

	/** Paints the component into an image, as it paints on screen. */
	static BufferedImage paint(Component c)
	{
		// The white fill and black colour give every test the same background, so dark pixels come
		// only from what the component paints.
		return Ui.call(() -> {
			BufferedImage image = new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0,0,c.getWidth(),c.getHeight());
			g.setColor(Color.BLACK);
			g.setFont(c.getFont());
			c.paint(g);
			g.dispose();
			return image;
		});
	}

	/** Counts the near black pixels in rows y0 to y1. */
	static int darkPixels(BufferedImage image,int y0,int y1)
	{
		int count = 0;
		for(int y=y0;y<y1;y++){
			for(int x=0;x<image.getWidth();x++){
				// The 24-bit colour is compared as one number against 0x404040: black 0x000000
				// counts and white 0xFFFFFF does not. Rows run from y0 up to but not including y1.
				if((image.getRGB(x,y) & 0xFFFFFF) < 0x404040){
					count++;
				}
			}
		}
		return count;
	}

	@Test
	void buttonClickEnterAndSpaceOpenTheDialog()
	{
		WButton button = (WButton)controls.getComponent(0);
		Ui.click(button,10,10);
		assertEquals(1,openDialogs());
		Ui.key(button,KeyEvent.VK_ENTER);
		// Click, Enter and Space each open one more dialog, giving counts 1, 2 and 3.
		assertEquals(2,openDialogs());
		Ui.key(button,KeyEvent.VK_SPACE);
		assertEquals(3,openDialogs());

		// A press dragged off the button, and a right click, are no clicks.
		Ui.press(button,10,10);
		// The drag and release at y 60 are taken to be off the button, so the press makes no
		// click.
		Ui.mouse(button,MouseEvent.MOUSE_DRAGGED,10,60,InputEvent.BUTTON1_DOWN_MASK);
		Ui.release(button,10,60);
		Ui.rightRelease(button,10,10);
		assertEquals(3,openDialogs());
	}

	@Test
	void checkBoxTogglesByClickAndSpaceUnlessReadOnlyOrDisabled()
	{
		WCheckBox checkBox = (WCheckBox)controls.getComponent(10);
		// The check box starts unchecked, so one click makes it checked.
		Ui.click(checkBox,5,5);
		assertTrue(checkBox.getChecked());
		// A press dragged off it, or a right click, doesn't toggle.
		Ui.press(checkBox,5,5);
		Ui.release(checkBox,5,60);
		assertTrue(checkBox.getChecked());
		Ui.rightRelease(checkBox,5,5);
		assertTrue(checkBox.getChecked());
		Ui.key(checkBox,KeyEvent.VK_SPACE);
		assertFalse(checkBox.getChecked());

		Ui.run(() -> checkBox.setReadOnly(true));
		Ui.click(checkBox,5,5);
		Ui.run(() -> { checkBox.setReadOnly(false); checkBox.setEnabled(false); });
		// Neither the read-only click nor Space while disabled toggles it, so it stays unchecked
		// from the earlier Space.
		Ui.key(checkBox,KeyEvent.VK_SPACE);
		assertFalse(checkBox.getChecked());
	}

	@Test
	void labelPictureButtonEditAndTextEditDrawTheirContent()
	{
		// WLabel "Label 1".
		assertTrue(darkPixels(paint(controls.getComponent(4)),0,22) > 10);
		// WPictureBox and WButtonEdit show the blank white image.
		assertEquals(Color.WHITE,new Color(paint(controls.getComponent(11)).getRGB(50,50)));
		WButtonEdit buttonEdit = (WButtonEdit)controls.getComponent(7);
		// Nine pixels in from the right edge, at y 10, lies in the button part of the button edit.
		assertEquals(Color.WHITE,new Color(paint(buttonEdit).getRGB(buttonEdit.getWidth() - 9,10)));

		WTextEdit textEdit = (WTextEdit)controls.getComponent(13);
		// Rows 2 to 17 of the empty text edit give the baseline; typed text must add more than 10
		// dark pixels to it.
		int empty = darkPixels(paint(textEdit),2,18);
		Ui.type(Ui.find(textEdit,JTextField.class,0),"abc");
		assertEquals("abc",textEdit.getText());
		assertTrue(darkPixels(paint(textEdit),2,18) > empty + 10);
		// A password char leaves the text as it is.
		Ui.run(() -> textEdit.setPasswordChar("*"));
		assertEquals("abc",textEdit.getText());
	}

	@Test
	void buttonEditButtonClickReachesOnButtonClicked()
	{
		int[] clicks = {0};
		// The subclass counts calls to OnButtonClicked so the test can see which clicks reach it.
		WButtonEdit buttonEdit = Ui.call(() -> new WButtonEdit(){
			protected void OnButtonClicked(){ clicks[0]++; }
		});
		buttonEdit.setSize(80,22);
		Ui.show(buttonEdit,80,22);

		// On an 80 pixel wide control, x 20 is in the edit area and x 75 on the button.
		Ui.click(buttonEdit,20,10);
		assertEquals(0,clicks[0]);
		Ui.click(buttonEdit,75,10);
		assertEquals(1,clicks[0]);
		Ui.rightRelease(buttonEdit,75,10);
		assertEquals(1,clicks[0]);
	}

	@Test
	void testFontPaintsItsLineOfFontMetrics()
	{
		testFont applet = Ui.call(() -> new testFont());
		applet.setSize(500,200);
		BufferedImage image = paint(applet);

		// All dark pixels fall in rows 100 to 124: more than 50 there and none above or below.
		assertTrue(darkPixels(image,100,125) > 50);
		assertEquals(0,darkPixels(image,0,100) + darkPixels(image,125,200));
	}
}
