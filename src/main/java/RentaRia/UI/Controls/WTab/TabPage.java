package RentaRia.UI.Controls.WTab;

import java.awt.Component;

/// <summary>
/// Tab page.
/// </summary>
public class TabPage 
{		
	/**
	 * Text is not stored here; getText and setText go through this tab.
	 */
	private Tab m_pTab     = null;
	private Component m_pTabPage = null;
	private Object m_pTag      = null;

	/**
	 * Expects a non-null tab, since getText and setText dereference it without checks.
	 */
	public TabPage(Tab tab,Component tabPage)
	{
		m_pTab = tab;
		m_pTabPage = tabPage;
	}
	
    /// <summary>
    /// Gets or sets tab page text.
    /// </summary>
	public String getText()
	{
		return m_pTab.getText();
	}
	
	public void setText(String value)
	{
		m_pTab.setText(value);
	}

    /// <summary>
    /// Gets or sets user data.
    /// </summary>
	public Object getTag()
	{
		return m_pTag;
	}
	
	public void setTag(Object value)
	{
		if(m_pTag != value){
			m_pTag = value;
		}
	}

	/// <summary>
	/// Gets tab page component.
	/// </summary>
	public Component getTabPage()
	{
		return m_pTabPage;
	}
}
