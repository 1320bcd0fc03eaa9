package RentaRia.UI.Controls.WTab;

import java.awt.Rectangle;

/// <summary>
/// Tab item.
/// </summary>
public class Tab 
{
	private String m_Text           = "";
	private String m_TextID         = "";
	private Object m_Tag            = null;
	private int    m_ImageIndex     = -1;
	private boolean   m_Enabled        = true;
	private boolean   m_Visible        = true;
	private Tabs   m_pTabs          = null;
	private Rectangle m_Bounds;

	/// <summary>
	/// Default constructor.
	/// </summary>
	/// <param name="tabs">Parent Tabs collection.</param>
	public Tab(Tabs tabs)
	{	
		m_pTabs = tabs;
		// Bounds of (-1,-1,0,0) mark a tab that has not been laid out or is scrolled off; WTabBar
		// skips drawing any tab whose x is -1.
		m_Bounds = new Rectangle(-1,-1,0,0);		
	}


    /// <summary>
    /// This method gets called if item needs to be redrawed.
    /// </summary>
	public void OnItemNeedsUpdate()
	{
		m_pTabs.m_pTabBar.repaint();
	}

    /// <summary>
    /// Gets or sets tab text.
    /// </summary>
	public String getText()
	{
		return m_Text;
	}
	
	public void setText(String value)
	{
		// Compares references, not contents, so setting an equal but distinct string still counts
		// as a change and fires OnItemNeedsUpdate.
		if(m_Text != value){
			m_Text = value;

			OnItemNeedsUpdate();
		}
	}

    /// <summary>
    /// Gets or sets text ID. User usually sets ID from resource file.
    /// </summary>
	public String getTextID()
	{
		return m_TextID;
	}
	
	public void setTextID(String value)
	{
		if(m_TextID != value){
			m_TextID = value;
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
		if(m_Tag != value){
			m_Tag = value;
		}
	}

    /// <summary>
    /// Gets tab index.
    /// </summary>
	public int getIndex()
	{
		// Returns -1 when the tab has no owning collection or has been removed from it.
		return (m_pTabs != null) ? m_pTabs.indexOf(this) : -1;
	}

    /// <summary>
    /// Gets or sets imagelist image index.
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
    /// Gets or sets if tab is enabled.
    /// </summary>
	public boolean getEnabled()
	{
		return m_Enabled;
	}

	public void setEnabled(boolean value)
	{
		if(m_Enabled != value){
			m_Enabled = value;

			OnItemNeedsUpdate();
		}
	}

    /// <summary>
    /// Gets or sets if tab is visible.
    /// </summary>
	public boolean getVisible()
	{
        return m_Visible;
	}

	public void setVisible(boolean value)
	{
		if(m_Visible != value){
			m_Visible = value;
        
			OnItemNeedsUpdate();
		}
	}

	/// <summary>
	/// Gets or sets tab bounds.
	/// </summary>
	protected Rectangle getBounds()
	{
		return m_Bounds;
	}

	protected void setBounds(Rectangle value)
	{
		if(m_Bounds != value){
			m_Bounds = value;
		}
	}


	/// <summary>
	/// Gets tab icon rectangle.
	/// </summary>
	protected Rectangle getImageRect()
	{
		// Fixed 16x16 icon box inset 3 pixels from the tab's top-left corner, so it always sits
		// inside getTextRect's 20 pixel offset.
		return new Rectangle(getBounds().x + 3, getBounds().y + 3, 16, 16);
	}

	/// <summary>
	/// Gets text area rectangle.
	/// </summary>
	protected Rectangle getTextRect()
	{
		// -1 means no image, the same value Tabs.Add uses by default and the one WTabBar tests
		// with "> -1".
		if(getImageIndex() == -1){
			return new Rectangle(this.getBounds().x + 3,this.getBounds().y,this.getBounds().width - 3,this.getBounds().height);
		}
		else{
			// Text starts past the icon: 3 pixel inset plus 16 pixel icon plus 1 gap gives x + 20,
			// e.g. bounds x=5 puts text at 25.
			return new Rectangle(this.getBounds().x + 20,this.getBounds().y,this.getBounds().width - 20,this.getBounds().height);
		}
	}
}
