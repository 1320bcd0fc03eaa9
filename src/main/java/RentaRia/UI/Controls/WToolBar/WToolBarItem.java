package RentaRia.UI.Controls.WToolBar;

import RentaRia.UI.Controls.WMenu.WContextMenu;

import java.awt.Rectangle;

/** 
 * This class implements toolbar item.
 */
public class WToolBarItem
{
	private boolean m_Enabled = true;
	private boolean m_Visible = true;
	/**
	 * Separators ignore image index and menu when drawn.
	 */
	private boolean m_Separator = false;
	private int     m_ImageIndex = -1;
	private WContextMenu m_pMenu = null;
	private Object  m_Tag = null;
	/**
	 * Empty bounds until the toolbar lays the item out, so it is never hit-tested as under the
	 * mouse before the first paint.
	 */
	private Rectangle  m_Bounds = new Rectangle(-1,-1,0,0);


	/**
	 * Default constructor.
	 */
	public WToolBarItem()
	{
	}


	/**
	 * Gets if item is separator.
	 */
	public boolean getSeparator()
	{
		return m_Separator;
	}

	/**
	 * Sets if item is separator.
	 */
	public void setSeparator(boolean value)
	{
		if(m_Separator != value){
			m_Separator = value;
		}
	}

	/**
	 * Gets item image index
	 */
	public int getImageIndex()
	{
		return m_ImageIndex;
	}

	/**
	 * Sets item image index
	 */
	public void setImageIndex(int value)
	{
		if(m_ImageIndex != value){
			m_ImageIndex = value;
		}
	}

	/**
	 * Gets item attached WContextMenu.
	 */
	public WContextMenu getMenu()
	{
		return m_pMenu;
	}

	/**
	 * Sets item attached WContextMenu.
	 */
	public void setMenu(WContextMenu value)
	{
		if(m_pMenu != value){
			m_pMenu = value;
		}
	}

	/**
	 * Gets user data attached to this item.
	 */
	public Object getTag()
	{
		return m_Tag;
	}

	/**
	 * Sets user data attached to this item. 
	 */
	public void setTag(Object value)
	{
		if(m_Tag != value){
			m_Tag = value;
		}
	}
	
	/**
	 * Gets item bounds in toolbar.
	 */
	public Rectangle getBounds()
	{
		return m_Bounds;
	}

	/**
	 * Sets item bounds.
	 */
	protected void setBounds(Rectangle value)
	{
		if(m_Bounds != value){
			m_Bounds = value;
		}
	}
}
