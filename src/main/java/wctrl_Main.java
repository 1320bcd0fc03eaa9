/*
 * Top-level demo panel that puts an outlook-style navigation bar, a toolbar and a switchable form
 * area into one WFrame that fills the panel. The constructor fills three bars with sample items,
 * each bar using a different item style, and shows the controls showcase as the first form.
 * Clicking an item goes through the listener to OnOutlookBarItem_Clicked, which swaps the frame's
 * form; for that reason the frame is kept in a field.
 */
import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.WFrame;
import RentaRia.UI.Controls.WMenu.WContextMenu;
import RentaRia.UI.Controls.WOutlookBar.Bar;
import RentaRia.UI.Controls.WOutlookBar.Item;
import RentaRia.UI.Controls.WOutlookBar.ItemsStyle;
import RentaRia.UI.Controls.WOutlookBar.OutlookBarListener;
import RentaRia.UI.Controls.WOutlookBar.WOutlookBar;
import RentaRia.UI.Controls.WToolBar.WToolBar;
import RentaRia.UI.Controls.WToolBar.WToolBarItem;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class wctrl_Main extends JPanel
{
	/**
	 * Kept after construction because item clicks replace the form it shows.
	 */
	private WFrame wFrame = null;

	public wctrl_Main(ImageList imageList,ImageList imageList2)
	{
		this.setLayout(new BorderLayout());
		
		// WOutlookBar
		WOutlookBar outlookBar = new WOutlookBar();
		outlookBar.setImageList(imageList);
		outlookBar.setImageListSmall(imageList2);
		outlookBar.setSize(200,400);

		// Only item clicks are acted on; bar clicks reach the empty BarClicked.
		outlookBar.addClickedListener(new OutlookBarListener()
		{
			public void ItemClicked(Object sender, Item item)
			{
				OnOutlookBarItem_Clicked(item);
			}
			public void BarClicked(Object sender, Bar item)
			{
			}
		});

		// Demo Bars

		outlookBar.getBars().Add("Controls demo");
		outlookBar.getBars().Add("Bar2 faslsfl fs\u00f6\u00f6\u00e4\u00f6\u00e4sa");
		outlookBar.getBars().Add("Bar3");

		// Add items to first bar
		Bar c_Bar1 = (Bar)outlookBar.getBars().get(0);
		// OnOutlookBarItem_Clicked compares against this text, so renaming it here stops the
		// switch to the numeric edit demo.
		c_Bar1.getItems().AddItem("WNumericEdit",0);
		c_Bar1.getItems().AddItem("Item 2 dgglkglaslk lkgalskl",0);
		c_Bar1.setItemsStyle(ItemsStyle.FullSelect);

		Bar c_Bar2 = (Bar)outlookBar.getBars().get(1);
		c_Bar2.getItems().AddItem("Item 1",0);
		c_Bar2.getItems().AddItem("Item 2 dgglkglaslk lkgalssagsggsgggggsgsg saggssg gsagsg kl",0);
		c_Bar2.getItems().AddItem("Item 3 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 4 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 5 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 6 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 7 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 8 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 9 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 10 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 11 dgglkglaslk lkgalskl",0);		
		c_Bar2.getItems().AddItem("Item 12 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 13 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 14 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 15 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 16 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 17 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 18 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 19 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 20 dgglkglaslk lkgalskl",0);		
		c_Bar2.getItems().AddItem("Item 21 dgglkglaslk lkgalskl",0);
		c_Bar2.getItems().AddItem("Item 22 last",0);		
		c_Bar2.setItemsStyle(ItemsStyle.SmallIcon);

		Bar c_Bar3 = (Bar)outlookBar.getBars().get(2);
		c_Bar3.getItems().AddItem("Item 1",0);
		c_Bar3.getItems().AddItem("Item 2 dgglkglaslk lkgalskl",0);
		c_Bar3.setItemsStyle(ItemsStyle.IconSelect);

		// The first bar starts open.
		outlookBar.setActiveBar(c_Bar1);
				
		// Test menu system

		WContextMenu fileMenu1 = new WContextMenu(this);
		fileMenu1.Add("Change Language");
		fileMenu1.Add(true);
		fileMenu1.Add("Exit");

		// Test toolbar

		WToolBar toolBar1 = new WToolBar();
		toolBar1.setLocation(5,340);
		toolBar1.setImageList(imageList2);
		toolBar1.getItems().AddItem(0);
		toolBar1.getItems().AddItem(0);
		toolBar1.getItems().AddItem(true);
		toolBar1.getItems().AddItem(0);

		WToolBarItem toolBarItem1 = (WToolBarItem)toolBar1.getItems().get(0);
		toolBarItem1.setMenu(fileMenu1);

		wFrame = new WFrame();
		wFrame.setSize(400,200);
		wFrame.setLocation(5,270);
		wFrame.setToolBar(toolBar1);
		wFrame.setControl(outlookBar);
		// The initial form is the controls showcase, which receives both image lists.
		wFrame.setForm(new wctrl_Controls(imageList,imageList2));

		this.add(wFrame,BorderLayout.CENTER);
	}

	private void OnOutlookBarItem_Clicked(Item item)
	{
		// This is an exact, case-sensitive text match; any other item, including the second item
		// of the same bar, leaves the current form in place.
		if(item.getText().equals("WNumericEdit")){
			// A new demo panel is built on each click, so settings chosen in an earlier one are
			// not carried over.
			wFrame.setForm(new wctrl_WNumericEdit_demo());
		}
	}


}
