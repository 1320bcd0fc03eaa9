/*
 * Panel that places one instance of each custom control at fixed pixel positions as a showcase,
 * filling them with sample items, image lists and menus. The constructor builds and places every
 * control. The panel keeps the small image list and the "Menu test" button in fields so that the
 * click handler can later build a popup and show it beside that button. Both image lists must
 * already hold an image at index 0, because the button edit and the picture box read that index.
 */
import RentaRia.UI.Control.WGrid.WGridControl;
import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.WButton;
import RentaRia.UI.Controls.WButtonEdit;
import RentaRia.UI.Controls.WCheckBox;
import RentaRia.UI.Controls.WComboBox.WComboBox;
import RentaRia.UI.Controls.WDateTime.WDateTime;
import RentaRia.UI.Controls.WLabel;
import RentaRia.UI.Controls.WMenu.WContextMenu;
import RentaRia.UI.Controls.WMenu.WMenuBar;
import RentaRia.UI.Controls.WMenu.WMenuItem;
import RentaRia.UI.Controls.WNumericEdit;
import RentaRia.UI.Controls.WPictureBox;
import RentaRia.UI.Controls.WScrollBar;
import RentaRia.UI.Controls.WSpinEdit;
import RentaRia.UI.Controls.WTab.WTab;
import RentaRia.UI.Controls.WTab.WTabBar;
import RentaRia.UI.Controls.WTextEdit;
import RentaRia.UI.Controls.WToolBar.WToolBar;
import RentaRia.UI.Controls.WToolBar.WToolBarItem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class wctrl_Controls extends JPanel
{
	/**
	 * Small image list given to each popup menu built on a click; it comes from the second
	 * constructor argument.
	 */
	private ImageList  m_pImageList   = null;
	/**
	 * Anchor for popups: it is their owner and the component whose screen position places them.
	 */
	private Component  m_pMenuParent  = null;
	
	public wctrl_Controls(ImageList imageList,ImageList imageList2)
	{	
		// Save imagelist reference
		m_pImageList = imageList2;
	
		// WButton
		WButton button0 = new WButton();
		button0.setText("Button1");
		button0.setSize(100,30);
		button0.setLocation(5,10);
		button0.addClickedListener(new ActionListener(){ 
			public void actionPerformed(ActionEvent e) { 
				// Each click opens a new 100 by 100 dialog, and nothing keeps a reference to
				// earlier ones.
				JDialog frame = new JDialog();
				frame.setSize(100,100);
				frame.show();

			}
		});

		// Popup menu button
		WButton button1 = new WButton();
		// Stored so that ShowPopupMenu can position the popup relative to this button.
		m_pMenuParent = button1;
		button1.setText("Menu test");
		button1.setSize(70,24);
		button1.setLocation(5,70);
		button1.addClickedListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e) 
		{ 
			ShowPopupMenu();
		}
		});

		// TabBar
		WTabBar TabControl = new WTabBar();
		TabControl.setSize(250,24);
		TabControl.setLocation(5,100);
		TabControl.setImageList(imageList2);
		TabControl.getTabs().Add("Tab1",null,0);
		TabControl.getTabs().Add("Tab2 dggg agsg",null,0);
		TabControl.getTabs().Add("Tab3 fjg\u00e4h\u00e4\u00f6te e\u00e4t\u00f6e",null,0);
		// The object returned by Add is disabled in the same statement that adds the fourth tab.
		TabControl.getTabs().Add("Tab4 disabled",null,0).setEnabled(false);
		
		// Tab
		WTab PageControl = new WTab();
		PageControl.setSize(250,100);
		PageControl.setLocation(5,150);
		PageControl.getTabPages().Add("Tab1",new JButton("tab page 1"));
		PageControl.getTabPages().Add("Tab2",new JButton("tab page 2"));

		// WLabel
		WLabel  label1 = new WLabel();
		label1.setSize(50,22);
		label1.setLocation(5,50);
		label1.setText("Label 1");

		// WSpinEdit
		WSpinEdit spinEdit1 = new WSpinEdit();
		spinEdit1.setSize(50,22);
		spinEdit1.setLocation(100,50);

		// WComboBox
		WComboBox comboBox1 = new WComboBox();
		comboBox1.setSize(80,22);
		comboBox1.setLocation(130,15);
		comboBox1.getItems().Add("Item 1");
		comboBox1.getItems().Add("Item 2");
		comboBox1.getItems().Add("Item 3");
		comboBox1.getItems().Add("Item 4");
		comboBox1.getItems().Add("Item 5");
		comboBox1.getItems().Add("Item 6");
		comboBox1.getItems().Add("Item 7");
		// Selects index 0, the entry "Item 1".
		comboBox1.setSelectedIndex(0);

		//WButtonEdit
		WButtonEdit buttonEdit1 = new WButtonEdit();
		buttonEdit1.setSize(80,22);
		buttonEdit1.setLocation(220,15);
		// Reads index 0 of the small list, so that list must not be empty here.
		buttonEdit1.setButtonImage(imageList2.get(0));

		// WDateTime
		WDateTime dateTime1 = new WDateTime();
		dateTime1.setSize(80,22);
		dateTime1.setLocation(160,50);

		// WNumericEdit
		WNumericEdit numericEdit = new WNumericEdit();
		numericEdit.setSize(80,22);
		numericEdit.setLocation(300,50);

		// WCheckBox
		WCheckBox checkBox1 = new WCheckBox();
		checkBox1.setSize(20,18);
		checkBox1.setLocation(360,10);

		// WPictureBox1
		WPictureBox pictureBox1 = new WPictureBox();
		pictureBox1.setSize(100,100);
		pictureBox1.setLocation(265,100);
		// The picture box shows the first image of the larger list, which is the only use of the
		// first constructor argument.
		pictureBox1.setImage(imageList.get(0));

		// WScrollBar
		WScrollBar vScrollBar1 = new WScrollBar();
		vScrollBar1.setSize(20,100);
		vScrollBar1.setLocation(370,100);

		// WTextEdit
		WTextEdit textEdit = new WTextEdit();
		textEdit.setSize(60,20);
		textEdit.setLocation(270,220);

		// WMenubar
		WMenuBar menuBar = new WMenuBar();
		menuBar.setSize(100,20);
		menuBar.setLocation(5,300);
		menuBar.Add("File");
		menuBar.Add("Menu");

		// Add sub menus
		WMenuItem fileItem1 = menuBar.get(0);

		WContextMenu fileMenu1 = new WContextMenu(this);
		fileMenu1.Add("Change Language");
		fileMenu1.Add(true);
		fileMenu1.Add("Exit");

		fileItem1.setSubMenu(fileMenu1);

		// Add submenu to underlying sub menu
		WMenuItem menuItem1 = menuBar.get(1);

		WContextMenu menuMenu1 = new WContextMenu(this);
		menuMenu1.Add("Item 1");
		menuMenu1.Add("Item 2");

		menuItem1.setSubMenu(menuMenu1);

		// Add menu to underlying popup menu, menu
		WContextMenu menuSubMenu1 = new WContextMenu(this);
		menuSubMenu1.Add("Item 1");
		menuSubMenu1.Add("Item 2");

		// The "Item 1" entry of the Menu submenu gets its own submenu, giving three levels of
		// menus.
		WMenuItem menuMenuItem1 = menuMenu1.get(0);
		menuMenuItem1.setSubMenu(menuSubMenu1);
		


		// WToolBar
		WToolBar toolBar1 = new WToolBar();
		toolBar1.setSize(120,22);
		toolBar1.setLocation(5,340);
		toolBar1.setImageList(imageList2);
		toolBar1.getItems().AddItem(0);
		toolBar1.getItems().AddItem(0);
		toolBar1.getItems().AddItem(true);
		toolBar1.getItems().AddItem(0);

		// The toolbar's first item opens the same File menu object that the menu bar uses.
		WToolBarItem toolBarItem1 = (WToolBarItem)toolBar1.getItems().get(0);
		toolBarItem1.setMenu(fileMenu1);

		// WGrid
		WGridControl grid1 = new WGridControl();
		grid1.setSize(400,300);
		grid1.setLocation(130,280);

		// Add components
		this.add(button0);
		this.add(button1);
		this.add(TabControl);
		this.add(PageControl);
		this.add(label1);
		this.add(spinEdit1);
		this.add(comboBox1);
		this.add(buttonEdit1);
		this.add(dateTime1);
		this.add(numericEdit);
		this.add(checkBox1);
		this.add(pictureBox1);
		this.add(vScrollBar1);
		this.add(textEdit);
		this.add(menuBar);
		this.add(toolBar1);
		this.add(grid1);
		// With the layout set to null, each child keeps the size and location set above instead of
		// being rearranged by the panel.
		this.setLayout(null);
	}

	/**
	 * Builds a fresh popup, with a submenu under its first item, on every call, so nothing is
	 * reused between clicks.
	 */
	private void ShowPopupMenu()
	{
		WContextMenu menu = new WContextMenu(m_pMenuParent);
		menu.setImageList(m_pImageList);
		menu.Add("Menu item 1 gsdgdggdggddgdg");
		menu.Add("Menu item 2");
		menu.Add("Menu item 3");
		menu.Add(true);
		menu.Add("Menu item 4");
		menu.Add("Menu item 5");

		// Create test submenu
		WContextMenu subMenu = new WContextMenu(m_pMenuParent);
		subMenu.Add("Submenu item 1");
		subMenu.Add("Submenu item 2");
		menu.get(0).setSubMenu(subMenu);

		// Places the popup's top-left corner at the button's top-right corner on screen: a
		// 70-pixel-wide button at screen point (100, 200) opens the menu at (170, 200).
		// getLocationOnScreen needs the button to be showing, which holds while its click handler
		// runs.
		menu.Show(m_pMenuParent.getLocationOnScreen().x + m_pMenuParent.getWidth(),m_pMenuParent.getLocationOnScreen().y);
	}


}
