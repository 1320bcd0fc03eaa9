package RentaRia.UI.Controls.WMenu;

import java.awt.Rectangle;

/** 
 * This class implements one entry of a menu or of a menu bar.
 */
public class WMenuItem
{
	private String       m_Text       = "";
	private boolean      m_Separator  = false;
	/**
	 * -1 means none; WContextMenu ignores any index outside its image list.
	 */
	private int          m_ImageIndex = -1;
	/**
	 * Null means a plain item, and releasing on one closes the whole chain.
	 */
	private WContextMenu m_pSubMenu   = null;
	/**
	 * Empty bounds until the owner lays the item out, so it is never hit before the first layout.
	 */
	private Rectangle    m_Bounds     = new Rectangle(-1,-1,0,0);


	/**
	 * Default constructor.
	 * @param text Item text.
	 * @param separator If true, item is a separator line.
	 */
	public WMenuItem(String text,boolean separator)
	{
		m_Text = text;
		m_Separator = separator;
	}


	/**
	 * Gets item text.
	 */
	public String getText()
	{
		return m_Text;
	}

	/**
	 * Gets if item is separator.
	 */
	public boolean getSeparator()
	{
		return m_Separator;
	}

	/**
	 * Gets item image index, -1 = none.
	 */
	public int getImageIndex()
	{
		return m_ImageIndex;
	}

	/**
	 * Sets item image index, -1 = none.
	 */
	public void setImageIndex(int value)
	{
		m_ImageIndex = value;
	}

	/**
	 * Gets sub menu opened by this item.
	 */
	public WContextMenu getSubMenu()
	{
		return m_pSubMenu;
	}

	/**
	 * Sets sub menu opened by this item.
	 */
	public void setSubMenu(WContextMenu value)
	{
		m_pSubMenu = value;
	}

	/**
	 * Gets item bounds in its owner.
	 */
	protected Rectangle getBounds()
	{
		// Returns the stored rectangle itself, not a copy.
		return m_Bounds;
	}

	/**
	 * Sets item bounds.
	 */
	protected void setBounds(Rectangle value)
	{
		m_Bounds = value;
	}
}
