/*
 * Checks that TestFrom.main opens the demo dialog with the controls panel and that both image
 * lists load from the class path. It also checks that Utils.ContainsFocus follows the focus into a
 * child text box and away from it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RentaRia.UI.Controls.Utils;
import RentaRia.UI.Controls.WComboBox.WComboBox;
import RentaRia.UI.Controls.WTextEdit;

import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest
{
	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	@Test
	void mainShowsTheDemoWithTheControlsPanelAsForm()
	{
		TestFrom.main(new String[0]);
		Ui.idle();

		// main returns without giving back the dialog, so the visible TestFrom is looked up among
		// all windows.
		TestFrom dialog = Ui.call(() -> {
			for(Window w : Window.getWindows()){
				if(w instanceof TestFrom && w.isVisible()){
					return (TestFrom)w;
				}
			}
			return null;
		});
		wctrl_Controls controls = Ui.find(dialog.getContentPane(),wctrl_Controls.class,0);
		// Component 6 of the panel is the combo box, which starts on "Item 1".
		assertEquals("Item 1",((WComboBox)controls.getComponent(6)).getText());
		// Both image lists found their image on the class path.
		assertEquals(36,new ImageIcon(Ui.images("inbox.gif",36).get(0)).getIconWidth());
		assertEquals(16,new ImageIcon(Ui.images("inboxs.gif",16).get(0)).getIconWidth());
	}

	@Test
	void containsFocusWhileAChildTextBoxHasIt()
	{
		WTextEdit edit = new WTextEdit();
		JButton other = new JButton("other");
		JPanel panel = new JPanel();
		panel.add(edit);
		panel.add(other);
		Ui.show(panel,200,100);

		JTextField box = Ui.find(edit,JTextField.class,0);
		// Ui.focus waits up to 50 idle rounds until the box really has the focus.
		Ui.focus(box);
		assertTrue(Ui.call(() -> Utils.ContainsFocus(edit)));

		Ui.focus(other);
		assertFalse(Ui.call(() -> Utils.ContainsFocus(edit)));
	}
}
