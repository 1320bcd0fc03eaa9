/*
 * Tests the tab bar and the tab control of the controls panel: clicks on tabs, hidden and disabled
 * tabs, page tags, and repainting after a tab changes. tabX repeats the bar's layout by measuring
 * each tab's text, so the clicks land inside the intended tab. Repainting is checked against
 * screen captures.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.WTab.Tab;
import RentaRia.UI.Controls.WTab.TabListener;
import RentaRia.UI.Controls.WTab.TabPage;
import RentaRia.UI.Controls.WTab.WTab;
import RentaRia.UI.Controls.WTab.WTabBar;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tabs are laid out from x 5, each 10 px wider than its text (and 20 more with an image).
 */
class TabTest
{
	WTabBar tabBar;
	WTab tabControl;

	@BeforeEach
	void open()
	{
		wctrl_Controls controls = Ui.show(Ui.controls(),600,650);
		tabBar = (WTabBar)controls.getComponent(2);
		tabControl = (WTab)controls.getComponent(3);
	}

	@AfterEach
	void close()
	{
		Ui.closeAll();
	}

	/** The x in the middle of the tab at index, with the tabs before it laid out. */
	static int tabX(WTabBar bar,int index,int imageWidth)
	{
		// A 1 x 1 image gives a Graphics2D for measuring text without the screen.
		Graphics2D g = new BufferedImage(1,1,BufferedImage.TYPE_INT_RGB).createGraphics();
		int x = 5;
		for(int i=0;i<index;i++){
			x += Paint.CalcTextWidth(g,bar.getFont(),((Tab)bar.getTabs().get(i)).getText()) + imageWidth + 10;
		}
		// With a first tab whose text is 30 px wide and images of 20 px, tab 1 starts at 5 + 30 +
		// 20 + 10 = 65, and the click lands at 73.
		return x + 8;
	}

	@Test
	void clickOnATabShowsItsPage()
	{
		WTabBar bar = Ui.find(tabControl,WTabBar.class,0);
		// The tab control's own bar is measured with no image width.
		Ui.click(bar,tabX(bar,1,0),12);

		JButton page = Ui.find(tabControl,JButton.class,0);
		assertEquals("tab page 2",page.getText());
		assertTrue(page.isShowing());
	}

	@Test
	void tabPageKeepsItsTag()
	{
		Object tag = new Object();
		Ui.run(() -> tabControl.getTabPages().Add("Tab3",new JButton(),-1,tag));
		assertEquals(tag,((TabPage)tabControl.getTabPages().get(2)).getTag());
	}

	@Test
	void hiddenTabIsNeitherLaidOutNorClickable()
	{
		Tab tab2 = (Tab)tabBar.getTabs().get(1);
		// The x is taken before tab 2 is hidden, and after hiding it the next tab moves into that
		// place, so the click selects tab 3 at index 2.
		int tab2X = tabX(tabBar,1,20);
		Ui.run(() -> tab2.setVisible(false));
		Ui.click(tabBar,tab2X,12);

		assertEquals(tabBar.getTabs().get(2),tabBar.getSelectedTab());
	}

	@Test
	void tabChangesReachTheBar()
	{
		int[] before = Ui.pixels(Ui.screenshot(tabBar));
		Ui.run(() -> ((Tab)tabBar.getTabs().get(0)).setText("Renamed"));
		// Renaming a tab must repaint the bar, so the capture after the rename differs from the
		// one before.
		assertFalse(Arrays.equals(before,Ui.pixels(Ui.screenshot(tabBar))));
	}

	@Test
	void clickSelectsEnabledTabsAndRaisesTabChanged()
	{
		List<Tab> changes = new ArrayList<>();
		tabBar.addTabChangedListener(new TabListener(){
			public void TabChanged(Object sender,Tab newTab,Tab oldTab){ changes.add(newTab); }
		});
		Ui.click(tabBar,tabX(tabBar,1,20),12);
		assertEquals(List.of(tabBar.getTabs().get(1)),changes);

		// "Last" scrolls the disabled Tab4 to the front, where it takes no click; "first" scrolls back.
		Ui.click(tabBar,tabBar.getWidth() - 10,12);
		// With the disabled Tab4 at the front, a click at x 8 leaves tab 1 selected.
		Ui.click(tabBar,8,12);
		assertEquals(tabBar.getTabs().get(1),tabBar.getSelectedTab());
		Ui.click(tabBar,tabBar.getWidth() - 60,12);
		// Once the bar is scrolled back, tab 0 is in its laid-out place again and takes the click.
		Ui.click(tabBar,tabX(tabBar,0,20),12);
		assertEquals(tabBar.getTabs().get(0),tabBar.getSelectedTab());
	}
}
