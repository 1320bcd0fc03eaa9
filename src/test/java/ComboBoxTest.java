/*
 * Tests of the combo box on the demo controls panel: the drop-down button opens the item list and
 * a mouse release on an item picks it, the plus key opens the list for Down, Enter and Escape,
 * items are selected by text or index, and the Selectable edit style refuses typing while Editable
 * takes it. Each test starts from a newly shown panel, reads the combo as its child 6 and its
 * first text field, and the panel is closed again after the test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import RentaRia.UI.Controls.EditStyle;
import RentaRia.UI.Controls.WComboBox.WComboBox;
import RentaRia.UI.Controls.WComboBox.WComboPopUp;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComboBoxTest
{
	WComboBox combo;
	JTextField box;

	@BeforeEach
	void open()
	{
		combo = (WComboBox)Ui.show(Ui.controls(),600,650).getComponent(6);
		box = Ui.find(combo,JTextField.class,0);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	/** The open pop-up, or null. */
	static WComboPopUp popup()
	{
		MenuElement[] path = Ui.call(() -> MenuSelectionManager.defaultManager().getSelectedPath());
		return path.length > 0 && ((WComboPopUp)path[0]).isVisible() ? (WComboPopUp)path[0] : null;
	}

	@Test
	void dropDownButtonOpensTheItemsAndAClickSelectsOne()
	{
		// Five pixels from the right edge lies on the drop-down button, not on the text.
		Ui.click(combo,combo.getWidth() - 5,10);
		JList list = Ui.find(popup(),JList.class,0);
		assertEquals(7,list.getModel().getSize());

		// Cell indexes count from zero, so cell 2 holds the third item, "Item 3".
		Rectangle item3 = list.getCellBounds(2,2);
		Ui.move(list,item3.x + 5,item3.y + 3);
		Ui.release(list,item3.x + 5,item3.y + 3);
		assertEquals("Item 3",combo.getText());
		assertEquals(2,combo.getSelectedIndex());
		assertEquals(null,popup());
	}

	@Test
	void plusKeyOpensAndDownEnterSelectsEscapeKeeps()
	{
		Ui.type(box,"+");
		// The plus key opens the list without being typed into the text.
		assertEquals("Item 1",combo.getText());
		Ui.key(box,KeyEvent.VK_DOWN);
		Ui.key(box,KeyEvent.VK_DOWN);
		Ui.key(box,KeyEvent.VK_ENTER);
		// Two Down presses and Enter end on index 1, "Item 2".
		assertEquals("Item 2",combo.getText());
		assertEquals(null,popup());

		Ui.type(box,"+");
		Ui.key(box,KeyEvent.VK_DOWN);
		Ui.key(box,KeyEvent.VK_ESCAPE);
		assertEquals(null,popup());
		// Escape closes the list and keeps index 1 from before, not the item Down moved to.
		assertEquals(1,combo.getSelectedIndex());
	}

	@Test
	void selectByTextAndByIndex()
	{
		Ui.run(() -> combo.SelectItemByText("Item 5"));
		assertEquals(4,combo.getSelectedIndex());
		assertEquals("Item 5",combo.getText());
		Ui.run(() -> combo.setSelectedIndex(6));
		assertEquals("Item 7",combo.getText());
		// With seven items the last index is 6, so index 7 leaves "Item 7" selected.
		Ui.run(() -> combo.setSelectedIndex(7));
		assertEquals("Item 7",combo.getText());
	}

	@Test
	void readOnlyStylesTakeNoTyping()
	{
		Ui.run(() -> combo.setEditStyle(EditStyle.Selectable));
		// Caret 6 is the end of "Item 1", so an accepted key would show at the end.
		Ui.run(() -> box.setCaretPosition(6));
		Ui.type(box,"x");
		assertEquals("Item 1",combo.getText());
		Ui.key(box,KeyEvent.VK_BACK_SPACE);
		assertEquals("Item 1",combo.getText());

		Ui.run(() -> combo.setEditStyle(EditStyle.Editable));
		Ui.type(box,"x");
		assertEquals("Item 1x",combo.getText());
	}
}
