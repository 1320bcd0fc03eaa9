package RentaRia.UI.Controls.WOutlookBar;

import RentaRia.UI.Controls.HorizontalAlignment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * <b>Bar</b> is a single bar of the outlook bar, holding its <b class="clink">Items</b>.
 */
public class Bar
{
	/// <summary>
	/// Bar text align.
	/// </summary>
	private int                       m_TextAlign          = HorizontalAlignment.Center;
	/// <summary>
	/// Specifies how items text has aligned. Applies only if ItemsStyle.SmallIcon is set.
	/// </summary>
	private int                       m_ItemsTextAlign     = HorizontalAlignment.Center;
	/// <summary>
	/// Bar's caption text.
	/// </summary>
	private String                    m_Caption            = "";
	/// <summary>
	/// Gets or sets id, that is used for multilanguage support.
	/// </summary>
	private String                    m_TextID             = "";
	/// <summary>
	/// Text color of the bar.
	/// </summary>
	private Color                     m_TextColor          = Color.black;
	/// <summary>
	/// Font which is used to draw bar text.
	/// </summary>
	private Font                      m_Font               = null;
	/// <summary>
	/// User data.
	/// </summary>
	private Object                    m_Tag                = null;
	/// <summary>
	/// Items collection.
	/// </summary>
	private Items                     m_pItems             = null;
	/// <summary>
	/// Items text color.
	/// </summary>
	private Color                     m_ItemsTextColor     = Color.black;
	/// <summary>
	/// item's font.
	/// </summary>
	private Font                      m_ItemsFont          = null;
	/// <summary>
	/// Item's style.
	/// </summary>
	private int                       m_ItemsStyle         = ItemsStyle.UseDefault;
	/// <summary>
	/// Bar background color.
	/// </summary>
	private Color                     m_BarBackColor       = Color.lightGray;
	/// <summary>
	/// Items background color.
	/// </summary>
	private Color                     m_ItemsBackColor     = Color.yellow;
	/// <summary>
	/// Parent <b >Bars</b> collection.
	/// </summary>
	private Bars                      m_pBars              = null;
	/// <summary>
	/// Bar location and size.
	/// </summary>
	private Rectangle                 m_BarRect;
	/// <summary>
	/// Bar's items client rect.
	/// </summary>
	private Rectangle                 m_BarClientRect;
	// This property is internal, should not used by user.
	/// <summary>
	/// Gets or sets first visible item index.
	/// </summary>
	private int                       m_FirstVisibleItem   = 0;
	
	
    /// <summary>
	/// Default constructor.
	/// </summary>
	/// <param name="OwnerCollection">Parent bars collection.</param>
	public Bar(Bars OwnerCollection)
	{
		// The Items collection only keeps this bar as its owner here. Item constructors reach the
		// outlook bar through m_pBars, so items must not be created before this constructor
		// finishes.
		m_pItems = new Items(this);

		m_pBars = OwnerCollection;
	}

	
	///// Protected methods //////////////////////////////////

    /// <summary>
	/// This method is called then this bar need update.
	/// </summary>
	protected void OnBarNeedsUpdate()
	{
		// Every setter that changes how the bar is drawn repaints the whole control. m_pBars and
		// its outlook bar must therefore be set, or the setter throws.
		m_pBars.getWOutlookBar().UpdateAll();
	}

	
	///// Public Properties //////////////////////////////////

    /// <summary>
	/// Gets or sets bar's text caption.
	/// </summary>
	public String getText()
	{
		return m_Caption;
	}
	public void setText(String value)
	{
		// Strings are compared by reference, so an equal but distinct string still triggers a
		// repaint.
		if(m_Caption != value){
			m_Caption = value;
			OnBarNeedsUpdate();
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
			OnBarNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets or sets bar's text align.
	/// </summary>
	public int getTextAlign()
	{
		return m_TextAlign;
	}
	public void setTextAlign(int value)
	{
		if(m_TextAlign != value){
			m_TextAlign = value;
			OnBarNeedsUpdate();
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
		// The tag is user data only, so changing it does not repaint.
		if(m_Tag != value){
			m_Tag = value;
		}
	}

    /// <summary>
	/// Gets or sets font, which is used to draw bar text.
	/// If <b>Font</b> == <b>null</b> then Bar use WOutlookBar Font.
	/// </summary>
	public Font getFont()
	{
		// If Bar Font is null, then use OutlookBar Font.
		if(m_Font == null){
			// The fallback is read on every call, so later font changes on the control reach bars
			// that have no font of their own.
			return m_pBars.getWOutlookBar().getFont();
		}
		else{
			return m_Font;
		}
	}
	public void setFont(Font value)
	{
		if(m_Font != value){
			m_Font = value;
			OnBarNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets this Bar index.
	/// </summary>
    public int getIndex()
    {
        // Returns -1 if the bar is no longer in its owner collection.
        return m_pBars.indexOf(this);
    }

    /// <summary>
	/// Gets bar's Items collection.
	/// </summary>
	public Items getItems()
	{
		return m_pItems;
	}

	/// <summary>
	/// Gets or sets specifies how items text has aligned. 
	/// Applies only if ItemsStyle.SmallIcon is set.
	/// </summary>
	public int getItemsTextAlign()
	{
		return m_ItemsTextAlign;
	}
	public void setItemsTextAlign(int value)
	{
		if(m_ItemsTextAlign != value){ 
            m_ItemsTextAlign = value; 
            OnBarNeedsUpdate(); 
        }
	}

    /// <summary>
	/// Gets or sets items drawing style.
	/// This item overrides m_WOutlookBar.getViewStyle().getBarItemsStyle() style.
	/// </summary>
	public int getItemsStyle()
	{
		return m_ItemsStyle;
	}
	public void setItemsStyle(int value)
	{
		if(m_ItemsStyle != value){
			m_ItemsStyle = value;

            // Small icon style uses its own items text alignment.
            if(m_ItemsStyle == ItemsStyle.SmallIcon){
                // Changing the style overwrites any items text align set earlier. Call
                // setItemsTextAlign after setItemsStyle to keep a custom value.
                m_ItemsTextAlign = HorizontalAlignment.Left;
            }
            else{
                m_ItemsTextAlign = HorizontalAlignment.Center;
            }

			OnBarNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets or sets font, which is used to draw bar items text.
	/// If <b>Font</b> == <b>null</b> then Bar Items use WOutlookBar Font.
	/// </summary>
	public Font getItemsFont()
	{
		// If Item Font is null, then use OutlookBar Font.
		if(m_ItemsFont == null){
			return m_pBars.getWOutlookBar().getFont();
		}
		else{
			return m_ItemsFont;
		}
	}
	public void setItemsFont(Font value)
	{
		if(m_ItemsFont != value){
			m_ItemsFont = value;
			OnBarNeedsUpdate();
		}
	}

    /// <summary>
	/// Gets current items style used by OutlookBar (this is computed item for specified style).
	/// </summary>
	public int getItemsStyleCurrent()
	{
		// Resolution order is the bar style, then the view style, then IconSelect. For example,
		// UseDefault on both the bar and the view style gives IconSelect (2).
		int currentItemsStyle = getItemsStyle();
		if(getItemsStyle() == ItemsStyle.UseDefault){
			currentItemsStyle = getBars().getWOutlookBar().getViewStyle().getBarItemsStyle();
		}
		if(currentItemsStyle == ItemsStyle.UseDefault){
			currentItemsStyle = ItemsStyle.IconSelect;
		}
		
		return currentItemsStyle;
	}

    /// <summary>
	/// Gets or sets bar location and size.
	/// </summary>
	public Rectangle getBarRect()
	{
		return m_BarRect;
	}
	public void setBarRect(Rectangle value)
	{
		// Layout code sets this without triggering a repaint.
		if(m_BarRect != value){
			m_BarRect = value;
		}
	}

    /// <summary>
	/// Gets or sets bar's items client rect.
	/// </summary>
	public Rectangle getBarClientRect()
	{
		return m_BarClientRect;
	}
	public void setBarClientRect(Rectangle value)
	{
		if(m_BarClientRect != value){
			m_BarClientRect = value;
		}
	}

    /// <summary>
	/// Gets or sets first visible item index.
	/// </summary>
	public int getFirstVisibleIndex()
	{
		return m_FirstVisibleItem;
	}
	public void setFirstVisibleIndex(int value)
	{
		// No range check is done. HitInfo starts its item scan at this index.
		if(m_FirstVisibleItem != value){
			m_FirstVisibleItem = value;
		}
	}

    /// <summary>
	/// Gets if last bar item is visible.
	/// </summary>
	public boolean getIsLastVisible()
	{
		// No items, so nothing is hidden.
		if(getItems().size() < 1){
			// An empty bar reports its last item as visible.
			return true;
		}
		else{
			// Last item rectangle contained by BarClientRect.
			if(getBarClientRect().contains(((Item)getItems().get(getItems().size() - 1)).getBounds())){
				return true;
			}
			else{
				return false;
			}
		}
	}

    /// <summary>
	/// Gets parent bars collection;
	/// </summary>
	public Bars getBars()
	{
		return m_pBars;
	}
}
