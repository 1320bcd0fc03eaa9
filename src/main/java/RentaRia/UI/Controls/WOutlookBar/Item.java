package RentaRia.UI.Controls.WOutlookBar;

import RentaRia.UI.Controls.ViewStyle;

/**
 * <b>Item</b> is a single item of a <b class="clink">Bar</b>.
 */
public class Item
{
	/// <summary>
	/// Item text.
	/// </summary>
	private String                 m_Text               = "";
	/// <summary>
	/// Gets or sets id, that is used for multilanguage support.
	/// </summary>
	private String                 m_TextID             = "";
	/// <summary>
	/// User data.
	/// </summary>
	private Object                 m_Tag                = null;
	/// <summary>
	/// Item's image index.
	/// </summary>
	private int                    m_ImageIndex         = -1;
	/// <summary>
	/// If true then the item is docked (stuck) in the bar; if false, it is undocked (floating).
	/// </summary>
	private boolean                m_AllowStuck         = true;
	/// <summary>
	/// Parent <b>Items</b> collection.
	/// </summary>
	private Items                  m_pItems             = null;
	/// <summary>
	/// Bounds of item.
	/// </summary>
	private java.awt.Rectangle                m_Bounds;

	
    /// <summary>
	/// Default constructor.
	/// </summary>
	/// <param name="ownerCollection">Items collection where this item is added.</param>
	public Item(Items ownerCollection)
	{
		m_pItems = ownerCollection;

		// The value is copied from the control at creation, so later changes to the control
		// default leave existing items unchanged. The owner chain must already reach an outlook
		// bar.
		m_AllowStuck = this.getWOutlookBar().getAllowItemsStuck();

		// This is a zero-size rect until layout sets bounds, so Rectangle.contains returns false
		// for it and an unlaid item is never hit.
		m_Bounds = new java.awt.Rectangle(-1, -1, 0, 0);
	}

	
	///// Private methods ////////////////////////////////////

    /// <summary>
	/// This method is called then this item need update.
	/// </summary>
	private void OnItemNeedsUpdate()
	{
		getWOutlookBar().UpdateAll();
	}

	
	///// Public Properties //////////////////////////////////

    /// <summary>
	/// Gets or sets item text.
	/// </summary>
	public String getText()
	{
		return m_Text;
	}
	public void setText(String value)
	{
		// Strings are compared by reference, so an equal but distinct string still repaints.
		if(m_Text != value){
			m_Text = value;
			OnItemNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets or sets id, that is used for multilanguage support.
	/// </summary>
	public String getTextID()
	{
		return m_TextID;
	}
	public void setTextID(String value)
	{
		if(m_TextID != value){
			m_TextID = value;
			OnItemNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets or sets user data.
	/// </summary>
	public Object getTag()
	{
		return m_Tag;
	}
	public void setTag(Object value)
	{
		// The tag is user data only, so it does not repaint.
		if(m_Tag != value){
			m_Tag = value;
		}
	}

    /// <summary>
	/// Gets or sets item's image index.
	/// </summary>
	public int getImageIndex()
	{
		return m_ImageIndex;
	}
	public void setImageIndex(int value)
	{
		if(m_ImageIndex != value){
			m_ImageIndex = value;
			OnItemNeedsUpdate();
		}
	}

    /// <summary>
    /// If true then the item is stuck in the bar; if false, it is undocked.
    /// </summary>
    public boolean getAllowStuck()
    {
        return m_AllowStuck;
    }
    public void setAllowStuck(boolean value)
    {
        if(m_AllowStuck != value){
            m_AllowStuck = value;
            OnItemNeedsUpdate();
        }
    }

	/// <summary>
	/// Gets index of this item in items collection.
	/// </summary>
	public int getIndex()
	{
		return m_pItems.indexOf(this);
	}

    /// <summary>
        /// Gets this Item image. This depends on <see cref="ImageIndex"/> property.
    /// </summary>
    public java.awt.Image getImage()
    {
        // An index of -1 means no image. Null is returned when the needed image list is missing or
        // the index is past its end.
        if(this.getImageIndex() > -1){
            // Small icon style takes images from the small image list, and all other styles use
            // the large list.
            if(this.getBar().getItemsStyleCurrent() == ItemsStyle.SmallIcon){
                // Check if ImageIndex isn't out of range.
                if(getWOutlookBar().getImageListSmall() != null && this.getImageIndex() < getWOutlookBar().getImageListSmall().getCount()){
                    return getWOutlookBar().getImageListSmall().get(this.getImageIndex());
                }
            }
            else{
                // Check if ImageIndex isn't out of range.
                if(getWOutlookBar().getImageList() != null && this.getImageIndex() < getWOutlookBar().getImageList().getCount()){
                    return getWOutlookBar().getImageList().get(this.getImageIndex());
                }
            }
        }

        return null;
    }

    /// <summary>
	/// Gets or sets bounds of item.
	/// Do not use this property, it is internal.
	/// </summary>
	public java.awt.Rectangle getBounds()
	{
		return m_Bounds;
	}
	public void setBounds(java.awt.Rectangle value)
	{
		// Layout sets this without a repaint.
		if(m_Bounds != value){
			m_Bounds = value;
		}
	}

    /// <summary>
	/// Gets item Image rect.
	/// </summary>
	public java.awt.Rectangle getImageRect()
	{
		if(getBar().getItemsStyleCurrent() == ItemsStyle.SmallIcon){
			// The x offset is fixed at 3 and ignores the bounds x. The icon is 16x16, starting 2
			// below the item top.
			return new java.awt.Rectangle(3,(int)getBounds().getY() + 2,16,16);
		}
		else{
            // The 32x32 icon is centred on the width. For example, width 100 gives x = (100 - 32 +
            // 4) / 2 = 36, with y = bounds y + 4.
            return new java.awt.Rectangle((int)(getBounds().getWidth() - 32 + 4) / 2,(int)getBounds().getY() + 4,32,32);
		}
	}

    /// <summary>
	/// Gets item text rect.
	/// </summary>
	public java.awt.Rectangle getTextRect()
	{
		if(getBar().getItemsStyleCurrent() == ItemsStyle.SmallIcon){
			// Text starts 20 right of the bounds x and is trimmed by 1 at top and bottom. For
			// example, bounds (0,10,100,20) give (20,11,80,18).
			return new java.awt.Rectangle((int)getBounds().getX() + 20,(int)getBounds().getY() + 1,(int)getBounds().getWidth() - 20,(int)getBounds().getHeight() - 2);
		}
		else{
            // Text sits 3 below the icon and runs to the item bottom. For example, bounds
            // (0,0,100,60) give an icon bottom of 36 and text (2,39,100,24).
            return new java.awt.Rectangle((int)getBounds().getX() + 2,(int)getImageRect().getMaxY() + 3,(int)getBounds().getWidth(),(int)getBounds().getMaxY() - (int)getImageRect().getMaxY());
		}
	}

    /// <summary>
	/// Gets items owner - Items collection, which stores this item.
	/// </summary>
	public Items getItems()
	{
		return m_pItems;
	}

    /// <summary>
	/// Gets owner <b>Bar</b>.
	/// </summary>
	public Bar getBar()
	{
		return m_pItems.getBar();
	}

    /// <summary>
	/// Gets Outlook bar what stores this item.
	/// </summary>
	public WOutlookBar getWOutlookBar()
	{
		return m_pItems.getBar().getBars().getWOutlookBar();
	}

    /// <summary>
	/// Gets outlook bar view style manager.
	/// </summary>
	public ViewStyle getViewStyle()
	{
		return m_pItems.getBar().getBars().getWOutlookBar().getViewStyle();
	}
}
