/*
 * Tests the outlook bar of the main demo window. Its listener adds each clicked bar or item to one
 * list, so the order of events can be checked. Clicks land at the middle of the rectangles the bar
 * reports.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import RentaRia.UI.Controls.WOutlookBar.Bar;
import RentaRia.UI.Controls.WOutlookBar.Item;
import RentaRia.UI.Controls.WOutlookBar.OutlookBarListener;
import RentaRia.UI.Controls.WOutlookBar.WOutlookBar;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutlookBarTest
{
	WOutlookBar outlookBar;
	List<Object> clicked = new ArrayList<>();

	@BeforeEach
	void open()
	{
		wctrl_Main main = Ui.show(Ui.call(() -> new wctrl_Main(Ui.images("inbox.gif",36),Ui.images("inboxs.gif",16))),800,650);
		outlookBar = Ui.find(main,WOutlookBar.class,0);
		outlookBar.addClickedListener(new OutlookBarListener(){
			public void BarClicked(Object sender,Bar bar){ clicked.add(bar); }
			public void ItemClicked(Object sender,Item item){ clicked.add(item); }
		});
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	Bar bar(int index)
	{
		return (Bar)outlookBar.getBars().get(index);
	}

	static void click(WOutlookBar outlookBar,Rectangle r)
	{
		// For a rectangle at 0,100 of size 80 x 30, the click lands at 40,115.
		Ui.click(outlookBar,r.x + r.width / 2,r.y + r.height / 2);
	}

	@Test
	void barHeaderClickActivatesTheBarAndItemClickIsHeard()
	{
		click(outlookBar,bar(2).getBarRect());
		assertEquals(bar(2),outlookBar.getActiveBar());

		Item item = (Item)bar(2).getItems().get(1);
		click(outlookBar,item.getBounds());
		// The header click reports the bar before the item click reports the item.
		assertEquals(List.of(bar(2),item),clicked);
	}

	@Test
	void longBarScrollsByButtonsAndWheel()
	{
		click(outlookBar,bar(1).getBarRect());
		// Bar 1 has more items than fit, so its down button shows and scrolls it by one item.
		click(outlookBar,outlookBar.getDownScrollBtnRect());
		assertEquals(1,bar(1).getFirstVisibleIndex());

		// One wheel notch down scrolls one more item, from index 1 to 2.
		Ui.wheel(outlookBar,50,200,1);
		assertEquals(2,bar(1).getFirstVisibleIndex());
		Ui.wheel(outlookBar,50,200,-1);
		// After the wheel scrolls back to 1, the idle lets the bar settle before the up button
		// takes it to 0.
		Ui.idle();
		click(outlookBar,outlookBar.getUpScrollBtnRect());
		assertEquals(0,bar(1).getFirstVisibleIndex());
	}
}
