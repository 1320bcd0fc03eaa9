/*
 * Tests the context menus, the menu bar and the toolbar of the controls panel. Ui.openMenus tells
 * what is open by listing the visible JWindows whose content pane is a WContextMenu, in the order
 * they opened. Menu positions are compared in screen coordinates taken from Ui.screen. Each test
 * shows a fresh panel at 600 x 650.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WMenu.WContextMenu;
import RentaRia.UI.Controls.WMenu.WContextMenuListener;
import RentaRia.UI.Controls.WMenu.WMenuBar;
import RentaRia.UI.Controls.WToolBar.WToolBar;
import RentaRia.UI.Controls.WToolBar.WToolBarItem;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest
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

	/** Clicks the demo's "Menu test" button and returns the menu it opens. */
	WContextMenu openTestMenu()
	{
		// Component 1 of the panel is the "Menu test" button.
		WButton button = (WButton)controls.getComponent(1);
		Ui.click(button,10,10);
		List<WContextMenu> menus = Ui.openMenus();
		assertEquals(1,menus.size());

		Point buttonAt = Ui.screen(button);
		Point menuAt = Ui.screen(menus.get(0));
		// The menu opens flush with the button's right edge, with the same top.
		assertEquals(new Point(buttonAt.x + button.getWidth(),buttonAt.y),menuAt);
		return menus.get(0);
	}

	@Test
	void hoverOpensSubMenuBesideItsItemWhileParentStaysOpen()
	{
		WContextMenu menu = openTestMenu();

		// With items 20 px high, y 10 is over the first item; the idle lets its sub menu show.
		Ui.move(menu,30,10);
		Ui.idle();
		List<WContextMenu> menus = Ui.openMenus();
		assertEquals(2,menus.size());
		Point menuAt = Ui.screen(menu);
		// The sub menu overlaps the parent's last column by 1 px and sits 1 px lower.
		assertEquals(new Point(menuAt.x + menu.getWidth() - 1,menuAt.y + 1),Ui.screen(menus.get(1)));

		// Another item closes the sub menu.
		Ui.move(menu,30,30);
		Ui.idle();
		assertEquals(List.of(menu),Ui.openMenus());
	}

	@Test
	void clickOnItemClosesTheChainAndTellsListeners()
	{
		WContextMenu menu = openTestMenu();
		// The count lives in an array so the anonymous listener can change it.
		int[] closed = {0};
		menu.addContextMenuListener(new WContextMenuListener(){
			public void ContextMenuClosed(){ closed[0]++; }
		});
		Ui.move(menu,30,10);
		WContextMenu subMenu = Ui.openMenus().get(1);

		Ui.click(subMenu,30,10);
		assertEquals(0,Ui.openMenus().size());
		// A click in the sub menu closes both menus, yet the listener on the first menu hears a
		// single close.
		assertEquals(1,closed[0]);
	}

	@Test
	void separatorTakesNoClickButAClickOutsideCloses()
	{
		WContextMenu menu = openTestMenu();

		// Three items of 20 px, then the 7 px separator.
		Ui.click(menu,30,64);
		// y 64 falls in the separator from 60 to 66, so the menu stays open.
		assertEquals(1,Ui.openMenus().size());

		// A press on the panel far from the menu closes it.
		Ui.press(controls,580,600);
		assertEquals(0,Ui.openMenus().size());
	}

	@Test
	void menuBarOpensMenuBelowItemAndSwitchesOnHover()
	{
		WMenuBar bar = (WMenuBar)controls.getComponent(14);
		Ui.move(bar,10,10);
		Ui.press(bar,10,10);
		List<WContextMenu> menus = Ui.openMenus();
		assertEquals(1,menus.size());
		Point barAt = Ui.screen(bar);
		// The bar's menu opens 1 px right of the bar and overlaps its bottom row.
		assertEquals(new Point(barAt.x + 1,barAt.y + bar.getHeight() - 1),Ui.screen(menus.get(0)));

		// "Menu" is right of "File": its menu replaces File's.
		Ui.move(bar,50,10);
		List<WContextMenu> switched = Ui.openMenus();
		assertEquals(1,switched.size());
		// The check compares references: a new menu must have replaced File's.
		assertEquals(false,switched.get(0) == menus.get(0));

		// A press on the open item closes it.
		Ui.press(bar,50,10);
		assertEquals(0,Ui.openMenus().size());
	}

	@Test
	void toolBarButtonPressWithoutMenuIsHeard()
	{
		List<WToolBarItem> pressed = new ArrayList<>();
		// Overriding fireToolbarItemPressed records each press the toolbar reports.
		WToolBar toolBar = Ui.call(() -> new WToolBar(){
			protected void fireToolbarItemPressed(WToolBarItem item){ pressed.add(item); }
		});
		toolBar.getItems().AddItem(0);
		toolBar.getItems().AddItem(true);
		toolBar.getItems().AddItem(0);
		((WToolBarItem)toolBar.getItems().get(0)).setMenu(new WContextMenu(toolBar));
		Ui.show(toolBar,200,22);

		// Menu button 1..35, separator 36..41, plain button from 43.
		for(int x : new int[]{10,38,50}){
			Ui.move(toolBar,x,10);
			Ui.press(toolBar,x,10);
			Ui.release(toolBar,x,10);
		}
		// Only the plain button at x 50 is reported; the menu button opens its menu instead, and
		// the separator takes no press.
		assertEquals(List.of(toolBar.getItems().get(2)),pressed);
	}

	@Test
	void toolBarButtonOpensItsMenuAndASecondPressClosesIt()
	{
		// Component 15 of the panel is the toolbar.
		WToolBar toolBar = (WToolBar)controls.getComponent(15);
		Ui.move(toolBar,10,10);
		Ui.press(toolBar,10,10);
		assertEquals(1,Ui.openMenus().size());

		Ui.release(toolBar,10,10);
		// A release must come between the presses; the second press then closes the open menu.
		Ui.press(toolBar,10,10);
		assertEquals(0,Ui.openMenus().size());
	}
}
