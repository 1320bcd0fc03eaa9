/*
 * Tests the frame of the main demo window: swapping the form or control it holds, locking its
 * splitter, and hiding or showing its side pane with the toggle button. Before each test a fresh
 * wctrl_Main is shown at 800 x 650 with both image lists, and its first WFrame is kept for the
 * test. The events go through the Ui helpers on the Swing thread. After each test, Ui.closeAll
 * disposes every window, so no frame or menu is left for the next test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WFrame;
import RentaRia.UI.Controls.WOutlookBar.Bar;
import RentaRia.UI.Controls.WOutlookBar.Item;
import RentaRia.UI.Controls.WOutlookBar.WOutlookBar;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrameTest
{
	wctrl_Main main;
	WFrame frame;

	@BeforeEach
	void open()
	{
		main = Ui.show(Ui.call(() -> new wctrl_Main(Ui.images("inbox.gif",36),Ui.images("inboxs.gif",16))),800,650);
		frame = Ui.find(main,WFrame.class,0);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	@Test
	void swappingFormOrControlLeavesOneInItsPane()
	{
		WOutlookBar outlookBar = Ui.find(main,WOutlookBar.class,0);
		Rectangle item = ((Item)((Bar)outlookBar.getBars().get(0)).getItems().get(0)).getBounds();
		// A click inside the first item of the first bar puts the numeric edit demo in the frame
		// in place of the controls panel.
		Ui.click(outlookBar,item.x + 20,item.y + 10);

		assertEquals(0,Ui.all(frame,wctrl_Controls.class).size());
		assertEquals(1,Ui.all(frame,wctrl_WNumericEdit_demo.class).size());
		// A width above zero shows the new form was laid out in its pane.
		assertTrue(Ui.find(frame,wctrl_WNumericEdit_demo.class,0).getWidth() > 0);

		// Both calls run in one Swing task, so the second setControl must replace the first label;
		// the outlook bar is gone as well.
		Ui.run(() -> { frame.setControl(new JLabel("a")); frame.setControl(new JLabel("b")); });
		assertEquals(0,Ui.all(frame,WOutlookBar.class).size());
		assertEquals(1,Ui.all(frame,JLabel.class).size());
	}

	/** Drags the splitter 50 px to the right and returns its new location. */
	int dragSplitter()
	{
		BasicSplitPaneDivider divider = Ui.find(frame,BasicSplitPaneDivider.class,0);
		// The press at x 2 and the release at x 52 drag the divider 50 px.
		Ui.press(divider,2,50);
		Ui.mouse(divider,MouseEvent.MOUSE_DRAGGED,52,50,InputEvent.BUTTON1_DOWN_MASK);
		Ui.release(divider,52,50);
		return Ui.find(frame,JSplitPane.class,0).getDividerLocation();
	}

	@Test
	void lockedSplitterCannotBeDragged()
	{
		Ui.run(() -> frame.setSplitterLocked(true));
		assertTrue(frame.getSplitterLocked());
		// While the splitter is locked the divider stays at its start of 160; once unlocked, the
		// same drag moves it to 160 + 50 = 210.
		assertEquals(160,dragSplitter());

		Ui.run(() -> frame.setSplitterLocked(false));
		assertFalse(frame.getSplitterLocked());
		assertEquals(210,dragSplitter());
	}

	@Test
	void toggleButtonHidesAndShowsTheSidePaneAtItsLastWidth()
	{
		dragSplitter();
		// Component 2 of the frame is the toggle button, which reads "<<" while the side pane
		// shows and ">>" while it is hidden.
		WButton toggle = (WButton)frame.getComponent(2);
		JSplitPane splitter = Ui.find(frame,JSplitPane.class,0);

		Ui.click(toggle,10,8);
		assertEquals(">>",toggle.getText());
		// Hidden: the divider stays at 0, or 1 for the pane's minimum width.
		assertTrue(splitter.getDividerLocation() <= 1);

		Ui.click(toggle,10,8);
		assertEquals("<<",toggle.getText());
		// Showing the pane again restores the 210 that dragSplitter left, not the start of 160.
		assertEquals(210,splitter.getDividerLocation());
	}
}
