import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import RentaRia.UI.Control.WGrid.WDragWindow;
import RentaRia.UI.Control.WGrid.WGridControl;
import RentaRia.UI.Control.WGrid.WTextEditor;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The demo grid: view at 10,10; columns at x 50, 120 and 200; header 20 high; rows 19 high from y 30.
 */
class GridTest
{
	/**
	 * The fill of a selected row, sampled in the third column.
	 */
	static final Color SELECTED = new Color(64,56,181);
	static final int[] COLUMN_X = {50,120,200};
	WGridControl grid;

	@BeforeEach
	void open()
	{
		// Index 16 is the grid's place among the demo panel's children.
		grid = (WGridControl)Ui.show(Ui.controls(),600,650).getComponent(16);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	static int rowY(int row)
	{
		// Row 1 starts at y 30; row 3 at 30 + 2 * 19 = 68.
		return 30 + 19 * (row - 1);
	}

	void clickCell(int row,int column,int modifiers)
	{
		// Hits 10 px into the cell, 9 px below the row top. Only the press carries the modifiers.
		Ui.mouse(grid,MouseEvent.MOUSE_PRESSED,COLUMN_X[column - 1] + 10,rowY(row) + 9,InputEvent.BUTTON1_DOWN_MASK | modifiers);
		Ui.release(grid,COLUMN_X[column - 1] + 10,rowY(row) + 9);
	}

	/** Presses the expand / collapse box of a row. */
	void toggle(int x,int y)
	{
		Ui.press(grid,x,y);
		Ui.release(grid,x,y);
	}

	boolean selected(int row)
	{
		// 2 px into the third column and 3 px below the row top, clear of the focus frame.
		return Ui.pixel(grid,COLUMN_X[2] + 2,rowY(row) + 3).equals(SELECTED);
	}

	boolean focusFrame(int row,int column)
	{
		// The focus frame's left edge, 1 px inside the column.
		return Ui.pixel(grid,COLUMN_X[column - 1] + 1,rowY(row) + 5).equals(Color.BLACK);
	}

	@Test
	void clickShiftClickAndCtrlClickSelectRows()
	{
		clickCell(2,1,0);
		assertEquals(true,selected(2));
		clickCell(4,1,InputEvent.SHIFT_DOWN_MASK);
		assertEquals(true,selected(2) && selected(3) && selected(4));
		assertEquals(false,selected(1) || selected(5));

		// Ctrl-click on a selected row deselects it and leaves the others as they are.
		clickCell(4,1,InputEvent.CTRL_DOWN_MASK);
		clickCell(3,1,InputEvent.CTRL_DOWN_MASK);
		assertEquals(false,selected(4) || selected(3));
		assertEquals(true,selected(2));
	}

	@Test
	void arrowKeysMoveTheRowAndEnterTheColumn()
	{
		clickCell(1,1,0);
		Ui.key(grid,KeyEvent.VK_DOWN);
		Ui.key(grid,KeyEvent.VK_DOWN);
		Ui.key(grid,KeyEvent.VK_UP);
		assertEquals(true,focusFrame(2,1));

		Ui.key(grid,KeyEvent.VK_ENTER);
		assertEquals(true,focusFrame(2,2));
		assertEquals(false,focusFrame(2,1));
	}

	@Test
	void rightBeforeAnyRowAndShiftClickBelowTheRows()
	{
		// Right with no row selected picks the first column; Down then selects the first row.
		Ui.key(grid,KeyEvent.VK_RIGHT);
		Ui.key(grid,KeyEvent.VK_DOWN);
		assertEquals(true,focusFrame(1,1));

		// Rows end at y 220; a shift-click below them keeps the selection.
		clickCell(2,1,0);
		// y 240 is below the last row's bottom at 220.
		Ui.mouse(grid,MouseEvent.MOUSE_PRESSED,60,240,InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		Ui.release(grid,60,240);
		assertEquals(true,selected(2));
	}

	@Test
	void editorOpensOnTheClickedCellOnly()
	{
		// The initializer makes the view editable before the grid is shown; it runs on the Swing
		// thread through call.
		grid = Ui.show(Ui.call(() -> new WGridControl(){ { m_pFocusedView.setEditable(true); } }),400,300);
		clickCell(1,2,0);
		clickCell(3,1,0);
		List<WTextEditor> editors = Ui.all(grid,WTextEditor.class);
		assertEquals(1,editors.size());
		// For row 3: x 50 + 4 = 54, y 68 + 1 = 69, 64 wide and one row high.
		Rectangle cell = new Rectangle(COLUMN_X[0] + 4,rowY(3) + 1,64,19);
		assertEquals(cell,editors.get(0).getBounds());

		// Laid out again after a resize, the editor and its field keep the place Edit gave them.
		Ui.run(() -> { editors.get(0).Edit("row 3"); SwingUtilities.getWindowAncestor(grid).setSize(500,400); });
		// Lets the layout caused by the resize run before the bounds are read.
		Ui.idle();
		assertEquals(cell,editors.get(0).getBounds());
		assertEquals(new Rectangle(0,0,64,19),Ui.find(editors.get(0),JTextField.class,0).getBounds());
	}

	@Test
	void wheelScrollsOneRow()
	{
		Color first = Ui.pixel(grid,COLUMN_X[2] + 2,rowY(1) + 3);
		Ui.wheel(grid,100,100,1);
		// Rows are banded, the second row now stands first.
		assertNotEquals(first,Ui.pixel(grid,COLUMN_X[2] + 2,rowY(1) + 3));
	}

	@Test
	void expandAndCollapseRows()
	{
		// A detail view expanded at the bottom edge of the rows area.
		toggle(40,rowY(1) + 9);
		Ui.wheel(grid,100,100,1);
		toggle(40,rowY(1) + 9);
		Ui.wheel(grid,100,100,-1);
		toggle(40,rowY(1) + 9);
		toggle(40,rowY(2) + 9);

		// Detail view of row 1 starts below it, its own rows 40 px further right; expand its row 1.
		toggle(40,rowY(1) + 9);
		toggle(80,rowY(3) + 9);
		toggle(40,rowY(1) + 9);

		// Where the inner detail view was, the main view takes the click.
		clickCell(4,2,0);
		assertEquals(true,selected(4));
	}

	@Test
	void columnResizeEndsOverADetailView()
	{
		toggle(40,rowY(1) + 9);
		// x 101 is in the header (y 10 to 30) and, before the resize, inside column 1.
		Color header = Ui.pixel(grid,101,15);

		// The move comes first so the grid sees the pointer 1 px left of column 2's edge at 120
		// before the press.
		Ui.move(grid,119,20);
		Ui.press(grid,119,20);
		// The drag ends at y 60, over the expanded detail view rather than the header.
		Ui.mouse(grid,MouseEvent.MOUSE_DRAGGED,100,60,InputEvent.BUTTON1_DOWN_MASK);
		Ui.release(grid,100,60);

		// A WDragWindow still showing after the release would mean the resize never ended.
		assertEquals(false,Ui.call(() -> {
			for(Window w : Window.getWindows()){
				if(w instanceof WDragWindow && w.isVisible()){
					return true;
				}
			}
			return false;
		}));
		// Column 2 starts at x 100 now, with its raised white edge.
		assertNotEquals(header,Ui.pixel(grid,101,15));
		assertEquals(Color.WHITE,Ui.pixel(grid,101,15));
	}

	@Test
	void leavingTheGridFromTheScrollBarClearsItsHighlight()
	{
		// An expanded row makes the vertical scroll bar show, at x 380.
		toggle(40,rowY(1) + 9);
		Color normal = Ui.pixel(grid,382,12);

		// x 385 is on the scroll bar; the hover changes its colour at x 382.
		Ui.move(grid,385,15);
		assertNotEquals(normal,Ui.pixel(grid,382,12));
		// An exit reported at x 405 lies outside the grid.
		Ui.mouse(grid,MouseEvent.MOUSE_EXITED,405,15,0);
		assertEquals(normal,Ui.pixel(grid,382,12));
	}
}
