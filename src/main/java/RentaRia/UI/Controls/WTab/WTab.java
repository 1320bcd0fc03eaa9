package RentaRia.UI.Controls.WTab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;

/// <summary>
/// WTab control.
/// </summary>
public class WTab extends JPanel implements TabListener {

	// FIELDS

	protected WTabBar m_pTabBar = null;
	/**
	 * Holds only the page component of the selected tab, centered in a BorderLayout.
	 */
	private JPanel    m_pTabArea   = null;
	private TabPages  m_pTabs   = null;

	// PUBLIC METHODS
	/// <summary>
	/// Default constructor.
	/// </summary>
	public WTab()
	{
		super();

		m_pTabBar = new WTabBar();
		m_pTabs   = new TabPages(this);
		m_pTabArea = new JPanel();
		m_pTabArea.setLayout(new BorderLayout());

		// Registered before any tab exists; every selection change swaps the page shown in
		// m_pTabArea.
		m_pTabBar.addTabChangedListener(this);

		add(m_pTabBar);
		add(m_pTabArea);
		// Null layout: children are placed by hand in paintComponent.
		setLayout(null);
	}

    public void paintComponent(Graphics g){
        super.paintComponent(g);
        
        // The bar gets rows 0 to 23 and the page area starts at 25, leaving a 1 pixel gap at row
        // 24.
        m_pTabBar.setLocation(0,0);
        m_pTabBar.setSize(getWidth(),24);
        m_pTabArea.setLocation(0,25);
        m_pTabArea.setSize(getWidth(),getHeight() - 25);
    }

	
	// EVENT HANDLERS
	/// <summary>
	/// Is called when active tab changes.
	/// </summary>
	/// <param name="sender">Sender.</param>
	/// <param name="newTab">Newly selected tab.</param>
	/// <param name="oldTab">Previously selected tab.</param>
	public void TabChanged(Object sender,Tab newTab,Tab oldTab)
	{
		// Remove old control.
		if(oldTab != null){
			// Every tab in this bar must carry a TabPage as its tag, as TabPages.Add sets up.
			Component c = ((TabPage)oldTab.getTag()).getTabPage();
			c.setVisible(false);
            m_pTabArea.remove(c);
		}

		// Set new control.
		if(newTab != null){
			TabPage tabPage = (TabPage)newTab.getTag();
			Component c = tabPage.getTabPage();
            c.setVisible(true);
			// "Center" is the BorderLayout.CENTER constraint, so the page fills the whole area.
			m_pTabArea.add(c,"Center");
            m_pTabArea.layout();
		}
	}

    /// <summary>
    /// Gets tab pages collection.
    /// </summary>
	public TabPages getTabPages()
	{
		return m_pTabs;
	}
	
}
