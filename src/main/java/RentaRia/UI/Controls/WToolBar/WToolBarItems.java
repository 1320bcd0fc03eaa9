/*
 * Holds a toolbar's items in order; WToolBar lays them out left to right in that order, then draws
 * each one.
 */
package RentaRia.UI.Controls.WToolBar;

import java.util.ArrayList;

/** 
 * Collection of toolbar items.
 */
public class WToolBarItems extends ArrayList
{
	private WToolBar m_pToolBar = null;


	/**
	 * Default constructor.
	 */
	public WToolBarItems(WToolBar toolbar)
	{
		m_pToolBar = toolbar;
	}


	/**
	 * Appends a plain button; an index outside the image list draws no icon.
	 */
	public void AddItem(int imageIndex)
	{
		WToolBarItem item = new WToolBarItem();
		item.setImageIndex(imageIndex);
		add(item);
	}

	public void AddItem(boolean separator)
	{
		WToolBarItem item = new WToolBarItem();
		item.setSeparator(separator);
		add(item);
	}
}
