/*
 * Tests the WNumericEdit in its demo: which typed keys the box keeps, the spinners, the minimum
 * and maximum, read-only and disabled states, and the radio buttons that place the spinners and
 * align the text. Keys go to the JTextField inside the edit, and spinner clicks go to the edit
 * itself. The radios are found by their index in the demo.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RentaRia.UI.Controls.WNumericEdit;

import java.awt.event.KeyEvent;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NumericEditTest
{
	wctrl_WNumericEdit_demo demo;
	WNumericEdit edit;
	JTextField box;

	@BeforeEach
	void open()
	{
		demo = Ui.show(Ui.call(() -> new wctrl_WNumericEdit_demo()),300,200);
		edit = Ui.find(demo,WNumericEdit.class,0);
		box = Ui.find(edit,JTextField.class,0);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	/** Sets the text with the selection from start to end (caret at end), then types. */
	String type(String text,int start,int end,String typed)
	{
		// Setting the caret to start and moving it to end leaves start..end selected, with the
		// caret at end.
		Ui.run(() -> { box.setText(text); box.setCaretPosition(start); box.moveCaretPosition(end); });
		Ui.type(box,typed);
		return box.getText();
	}

	JRadioButton radio(int index)
	{
		return Ui.find(demo,JRadioButton.class,index);
	}

	@Test
	void typingRules()
	{
		// Digits, ',' stored as '.', letters dropped.
		assertEquals("-12.5",type("",0,0,"-12a,5"));
		// One separator and '-' only first.
		assertEquals("-12.5",type("-12.5",5,5,".-"));
		// A separator typed into an empty box gets a leading zero.
		assertEquals("0.",type("",0,0,"."));
		// Three decimal places at most.
		assertEquals("1.234",type("1.234",5,5,"5"));
		// With the caret after the separator in "0.55", the 9 makes a third decimal: "0.955".
		assertEquals("0.955",type("0.55",2,2,"9"));
		// Separator over a selection made left to right.
		assertEquals("1.",type("100",1,3,"."));
		assertEquals(2,box.getCaretPosition());
	}

	@Test
	void spinnersStepTheValueAndATextClickDoesNot()
	{
		Ui.run(() -> radio(0).doClick());
		// With the spinners placed by radio 0, the upper spinner is near y 4 and the lower one
		// near y 16; one up click gives 1.0, then two down clicks give -1.0.
		Ui.click(edit,6,4);
		assertEquals("1.0",box.getText());
		Ui.click(edit,6,16);
		Ui.click(edit,6,16);
		assertEquals("-1.0",box.getText());
		// A right-button release does not step the value.
		Ui.rightRelease(edit,6,4);
		assertEquals("-1.0",box.getText());

		// A click in the text, over the place of the left spinners in the box's own coordinates.
		Ui.click(box,5,5);
		assertEquals("-1.0",box.getText());
	}

	@Test
	void valueStaysWithinMinimumAndMaximum()
	{
		type("",0,0,"42.7");
		// The value is the integer part: 42.7 gives 42.
		assertEquals(42,edit.getValue());

		edit.setMaximumValue(43);
		edit.setMinimumValue(41);
		int up = edit.getWidth() - 5;
		// From 42, two up clicks stop at the maximum of 43; three down clicks go 42, 41, then stay
		// at 41.
		Ui.click(edit,up,4);
		Ui.click(edit,up,4);
		assertEquals(43,edit.getValue());
		for(int i=0;i<3;i++){
			Ui.click(edit,up,16);
		}
		assertEquals(41,edit.getValue());
	}

	@Test
	void readOnlyOrDisabledBoxDoesNotChange()
	{
		Ui.run(() -> edit.setReadOnly(true));
		type("12",2,2,"3");
		Ui.key(box,KeyEvent.VK_BACK_SPACE);
		// While the box is read-only, neither typing nor Backspace changes it.
		assertEquals("12",box.getText());

		Ui.run(() -> { edit.setReadOnly(false); edit.setEnabled(false); });
		// The spinner click on the disabled edit leaves the text as it was.
		Ui.click(edit,edit.getWidth() - 5,4);
		assertEquals("12",box.getText());
	}

	@Test
	void radioButtonsPlaceSpinnersAndText()
	{
		Ui.run(() -> radio(0).doClick());
		assertEquals(2,edit.getSpinnersAlign());
		Ui.run(() -> radio(1).doClick());
		assertFalse(edit.getSpinnersVisible());
		Ui.run(() -> radio(2).doClick());
		assertTrue(edit.getSpinnersVisible());
		assertEquals(3,edit.getSpinnersAlign());

		Ui.run(() -> radio(4).doClick());
		// Radio 4 aligns the text right and radio 3 aligns it left.
		assertEquals(JTextField.RIGHT,box.getHorizontalAlignment());
		Ui.run(() -> radio(3).doClick());
		assertEquals(JTextField.LEFT,box.getHorizontalAlignment());
	}
}
