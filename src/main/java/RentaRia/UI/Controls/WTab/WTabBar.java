package RentaRia.UI.Controls.WTab;

import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/// <summary>
/// WTabBar control.
/// </summary>
public class WTabBar extends JPanel implements MouseListener, MouseMotionListener {

		// FIELDS

		private EventListenerList m_pListeners     = null;
		/**
		 * Tab order in this list decides left-to-right drawing order and which index
		 * m_FVisibleTabIndex counts from.
		 */
		private Tabs     m_pTabs           = null;
		private Tab      m_pSelectedTab    = null;
		/**
		 * Index of the first tab drawn; tabs before it are given off-screen bounds in
		 * CalcDrawInfo.
		 */
		private int      m_FVisibleTabIndex = 0;
		private ImageList     m_ImageList       = null;

		
		// Draw status fields.
		private Object      m_ActiveObj      = null;
		private Point       m_MousePos       = new Point(0,0);
		private int         m_MouseModifiers = 0;

		// PUBLIC METHODS
		
		/// <summary>
		/// Default constructor.
		/// </summary>
		public WTabBar()
		{
			m_pTabs = new Tabs(this);
			m_pListeners = new EventListenerList();

			this.setMinimumSize(new Dimension(50, 22));

			this.addMouseListener(this);
			this.addMouseMotionListener(this);
		}


	/// <summary>
	/// Paints control.
	/// </summary>
	/// <param name="g">Graphics.</param>
	public void paintComponent(Graphics g)
	{
		// Bounds must be recomputed before drawing, because hit tests and button states all read
		// them.
		CalcDrawInfo((Graphics2D)g);
		DrawTabs((Graphics2D)g);
		DrawButtons((Graphics2D)g);
	}


	/// <summary>
	/// Draw tab containers.
	/// </summary>
	/// <param name="g">Graphics.</param>
	private void DrawTabs(Graphics2D g)
	{
		// Draw control background.
		Rectangle clientRect = new Rectangle(0,  0, this.getSize().width,  this.getSize().height);		
		g.setColor(ViewStyle.GetColorFromRgb(247, 243, 233));
		g.fill(clientRect);

		g.setColor(Color.BLACK);
		g.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 2);
                
		// Don't allow to draw tabs over buttons.
		Shape clip = g.getClip();
		// Clips off the 68 pixel button strip at the right so long tab rows cannot overdraw the
		// navigation buttons.
		g.setClip(new Rectangle(0, 0, this.getWidth() - (int)getBtnsRect().getWidth(), this.getHeight()));

		for(int i=0;i<m_pTabs.size();i++){  
			Tab tab = (Tab)getTabs().get(i);

			// A tab counts as hot only when the mouse is not over the buttons, because a tab may
			// extend under them.
			boolean hot = tab.getBounds().contains(m_MousePos) && getBtnsRect().contains(m_MousePos) == false;

			// Draw tab.
			if(tab.getBounds().x > -1 && clip.getBounds().intersects(tab.getBounds())){
				DrawTab(g, tab, hot, tab.equals(m_pSelectedTab));
			}
		}
        
		// Restore clip.
		g.setClip(clip);
	}


	/// <summary>
	/// Draws specified tab.
	/// </summary>
	/// <param name="g">Graphics.</param>
	/// <param name="tab">Tab to draw.</param>
	/// <param name="hot">If true, mouse is over specified tab.</param>
	/// <param name="selected">If true, tab is selected tab.</param>
	private void DrawTab(Graphics2D g,Tab tab,boolean hot,boolean selected)
	{
		// Draw tab background.
		if(selected){
			g.setColor(ViewStyle.GetColorFromRgb(212, 208, 200));
			g.fill(new Rectangle(tab.getBounds().x - 1, tab.getBounds().y + 3, tab.getBounds().width, tab.getBounds().height - 3));
		}

		// Select color.
		if(hot){
			// Hovered tabs draw in blue, or in red when disabled.
			if(tab.getEnabled())
				g.setColor(Color.BLUE);
			else
				g.setColor(Color.RED);
		}    
		else if(selected){
			g.setColor(Color.BLACK);
		}
		else{
			g.setColor(Color.GRAY);
		}

		// Draw text.
		Paint.DrawText(g,this.getFont(),tab.getText(), tab.getTextRect(),HorizontalAlignment.Left);

		// Draw line.
		if( selected) { 
			g.setColor(Color.BLACK);
			g.drawLine((int)tab.getBounds().getMaxX() - 1, 4, (int)tab.getBounds().getMaxX() - 1, this.getHeight()- 3);
		}
		else {
			g.setColor(Color.GRAY);
			g.drawLine((int)tab.getBounds().getMaxX() - 1, 4, (int)tab.getBounds().getMaxX() - 1, this.getHeight()- 6);
		}
        
		// Draw tab icon.
		if(m_ImageList != null && tab.getImageIndex() > -1 && tab.getImageIndex() < m_ImageList.getCount()){
			if(tab.getEnabled())
				g.drawImage(m_ImageList.get(tab.getImageIndex()),tab.getImageRect().x,tab.getImageRect().y,this);
			else{
				// A disabled tab's icon is drawn half transparent.
				Composite composite = g.getComposite();
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f));
				g.drawImage(m_ImageList.get(tab.getImageIndex()),tab.getImageRect().x,tab.getImageRect().y,this);
				g.setComposite(composite);
			}
		}
	}

	/// <summary>
	/// Makes triangle arrow rectangle by real button reactangle.
	/// </summary>
	/// <param name="rect">Button rectangle.</param>
	private Rectangle GetArrowRect(Rectangle rect)
	{
		// For a 16x16 button the arrow is 5x9, centered: x+5, y+3.
		int w = rect.width - 11;
		int h = rect.height - 7;
		int x = rect.x + (rect.width - w) / 2;
		int y = rect.y + (rect.height - h) / 2;		
		return new Rectangle(x, y, w, h);
	}

	/// <summary>
	/// Draws button cnaps.
	/// </summary>
	/// <param name="g">Graphics.</param>
	private void DrawButtons(Graphics2D g)
	{
		Rectangle rect = null;

		// Clear button area.
		g.setColor(ViewStyle.GetColorFromRgb(212, 208, 200));
		// Starts one row higher and is one row taller than the button area, so row 1 is covered
		// too.
		g.fillRect(getBtnsRect().x, getBtnsRect().y - 1, getBtnsRect().width, getBtnsRect().height + 1);

		// Draw first button.
		g.setColor(Color.BLACK);
		if(this.getIsFirstBtnEnabled() == false){
			g.setColor(Color.GRAY);
		}
		rect = GetArrowRect(this.getFirstBtnRect());
		Paint.DrawTriangle(g, rect, 3);
		g.drawLine(rect.x - 2, rect.y, rect.x - 2, (int)rect.getMaxY() - 1);

		// Draw previous button.    
		g.setColor(Color.BLACK);
		if( getIsPrevBtnEnabled() == false) {
			g.setColor(Color.GRAY);
		}
		rect = GetArrowRect(this.getPrevBtnRect());
		Paint.DrawTriangle(g, rect, 3);

		// Draw next button.
		g.setColor(Color.BLACK);
		if(this.getIsNextBtnEnabled() == false){
			g.setColor(Color.GRAY);
		}
		rect = GetArrowRect(this.getNextBtnRect());
		Paint.DrawTriangle(g, rect, 4);
        
		// Draw last button.
		g.setColor(Color.BLACK);
		if(this.getIsLastBtnEnabled() == false) {
			g.setColor(Color.GRAY);
		}
		rect = GetArrowRect(this.getLastBtnRect());
		Paint.DrawTriangle(g, rect, 4);
		g.drawLine((int)rect.getMaxX() + 1, rect.y, (int)rect.getMaxX() + 1, (int)rect.getMaxY() - 1);

		// Draw 3D frame on hot item.    
		if(this.getFirstBtnRect().contains(m_MousePos)){
			g.setColor(Color.WHITE);   
			g.drawLine(this.getFirstBtnRect().x - 1, 1, this.getFirstBtnRect().x - 1, this.getHeight() - 4);
			g.drawLine(this.getFirstBtnRect().x - 1, 1, (int)this.getFirstBtnRect().getMaxX() - 1, 1);

			g.setColor(Color.GRAY);
			g.drawLine((int)this.getFirstBtnRect().getMaxX() - 1, 1, (int)this.getFirstBtnRect().getMaxX() - 1,this.getHeight() - 4);
		}
		if(this.getPrevBtnRect().contains(m_MousePos)){
			g.setColor(Color.WHITE);    
			g.drawLine(this.getPrevBtnRect().x - 1, 1, this.getPrevBtnRect().x - 1, this.getHeight() - 4);
			g.drawLine(this.getPrevBtnRect().x - 1, 1, (int)this.getPrevBtnRect().getMaxX() - 1, 1);

			g.setColor(Color.GRAY);
			g.drawLine((int)this.getPrevBtnRect().getMaxX() - 1, 1, (int)this.getPrevBtnRect().getMaxX() - 1, this.getHeight() - 4);
		}
		if( this.getNextBtnRect().contains(m_MousePos)){
			g.setColor(Color.WHITE);    
			g.drawLine(this.getNextBtnRect().x - 1, 1, this.getNextBtnRect().x - 1, this.getHeight() - 4);    
			g.drawLine(this.getNextBtnRect().x - 1, 1, (int)this.getNextBtnRect().getMaxX() - 1, 1);

			g.setColor(Color.GRAY);
			g.drawLine((int)this.getNextBtnRect().getMaxX() - 1, 1, (int)this.getNextBtnRect().getMaxX() - 1, this.getHeight() - 4);
		}
		if(this.getLastBtnRect().contains(m_MousePos)){
			g.setColor(Color.WHITE);    
			g.drawLine(this.getLastBtnRect().x - 1, 1, this.getLastBtnRect().x - 1, this.getHeight() - 4);
			g.drawLine(this.getLastBtnRect().x - 1, 1, (int)this.getLastBtnRect().getMaxX() - 1, 1);

			g.setColor(Color.GRAY);
			g.drawLine((int)this.getLastBtnRect().getMaxX() - 1, 1, (int)this.getLastBtnRect().getMaxX() - 1, this.getHeight() - 4);
		}
	}

	/// <summary>
	/// Calculates tab margins for drawing.
	/// </summary>
	/// <param name="g">Graphics.</param>
	private void CalcDrawInfo(Graphics2D g)
	{
		// Tabs are laid out from x=5, each 10 pixels wider than its content. Text 40 wide with an
		// icon gives 40+20+10=70, so the next tab starts at 75.
		int tRight = 5;
		for(int i=0;i<m_pTabs.size();i++){
			Tab tab = (Tab)getTabs().get(i);

			// Tab visible, tabs set not visible are skipped.        
			if(i >= m_FVisibleTabIndex && tab.getVisible()){
				// Calc tab dimensions.
				int width = CalcTabWidth(g, tab) + 10;
				tab.setBounds(new Rectangle(tRight, 1, width, this.getHeight() - 1)); 

				tRight += width;

			}
			// Tab hidden.
			else{
				tab.setBounds(new Rectangle(-1, -1, 0, 0));
			}      
		}
	}

	/// <summary>
	/// Calculates specified tab width.
	/// </summary>
	/// <param name="g">Graphics.</param>
	/// <param name="tab">Tab.</param>
	private int CalcTabWidth(Graphics2D g, Tab tab)
	{
		int size = Paint.CalcTextWidth(g,this.getFont(),tab.getText());
		if(tab.getImageIndex() > -1){
			// Leaves room for the 20 pixel icon offset used by Tab.getTextRect.
			size += 20;
		}

		return size;
	}

	// EVENT HANDLERS
	/// <param name="e">Event data.</param>
    public void mousePressed(MouseEvent e)
    {
	    // Recorded but never read in the code shown.
	    m_MouseModifiers = e.getModifiersEx();
    }

    /// <param name="e">Event data.</param>
    public void mouseReleased(MouseEvent e)
    {
	    m_MouseModifiers = 0;
        
	    // Navigation button.
	    if(getBtnsRect().contains(m_MousePos)){
		    // First button.
		    if(this.getIsFirstBtnEnabled() && getFirstBtnRect().contains(m_MousePos)){
			    m_FVisibleTabIndex = 0;
		    }
		    // Previous button.
		    if(this.getIsPrevBtnEnabled() && getPrevBtnRect().contains(m_MousePos)){
			    // No lower bound check here; getIsPrevBtnEnabled also turns on when the first
			    // tab's x is above 5, even with index 0, so this can go to -1.
			    m_FVisibleTabIndex--;							
		    }
		    // Next button.
		    if(this.getIsNextBtnEnabled() && getNextBtnRect().contains(m_MousePos)){
			    m_FVisibleTabIndex++;
		    }
		    // Last button.
		    if(this.getIsLastBtnEnabled() && getLastBtnRect().contains(m_MousePos)){
			    Tab lastTab = (Tab)getTabs().get(getTabs().size() - 1);
			    Graphics2D g = (Graphics2D)getGraphics();
			    while(true){
				    if(m_FVisibleTabIndex < getTabs().size() - 1){
					    m_FVisibleTabIndex++;
				    }
				    else{
					    break;
				    }

				    // Recalculate draw info, because it depends on m_FVisibleTabIndex.
				    CalcDrawInfo(g);

				    // Stops once the last tab ends before the button strip.
				    if(lastTab.getBounds().getMaxX() < getBtnsRect().x){
					    break;
				    }
			    }
			    g.dispose();
		    }

			    this.repaint();
		    }
		    // Tabs.
		    else{
			    for(int i=0;i<m_pTabs.size();i++){
				    Tab tab = (Tab)getTabs().get(i);
				    // A click on the current tab, a disabled tab or empty space does nothing.
				    if(tab.getBounds().contains(m_MousePos) && tab.getEnabled() && tab.equals(this.getSelectedTab()) == false){
					    this.setSelectedTab(tab);
					    this.MakeTabVisible(tab);
					    break;
				    }
			    }
		    }
    }

    /// <param name="e">Event data.</param>
    public void mouseEntered(MouseEvent e)
    {
    }

    /// <param name="e">Event data.</param>
    public void mouseExited(MouseEvent e)
    {
	    m_MousePos = new Point(-1, -1);
	    m_MouseModifiers = 0;
	    m_ActiveObj = null;
        
	    // Redraw control. 
	    this.repaint();
    }

    /// <param name="e">Event data.</param>
    public void mouseClicked(MouseEvent e)
    {
    }

    /// <param name="e">Event data.</param>
    public void mouseDragged(MouseEvent e)
    {
    }

    /// <param name="e">Event data.</param>
    public void mouseMoved(MouseEvent e)
    {
        m_MousePos = e.getPoint();

		      // Marker strings are literals, so the reference compare at the change check stays
		      // consistent for repeated hovers over the same button.
		      Object activeItem = "";
		      // Mouse over tab buttons.
		      if(getBtnsRect().contains(m_MousePos)){
			      // Mouse over first button.
			      if(getFirstBtnRect().contains(m_MousePos)){
				      activeItem = "FirstButton";
			      }
			      // Mouse over previous button.
			      if(getPrevBtnRect().contains(m_MousePos)){
				      activeItem = "PrevButton";
			      }
			      // Mouse over next button.
			      if(getNextBtnRect().contains(m_MousePos)){
				      activeItem = "NextButton";
			      }
			      // Mouse over last button.
			      if(getLastBtnRect().contains(m_MousePos)){
				      activeItem = "LastButton";
			      }
		      }
		      // Mouse over tab.
		      else{
			      // Off-screen tabs have empty bounds, so only drawn tabs can be hit.
			      Tab t = GetMouseTab();
			      if(t != null){
				      activeItem = t;
			      }
			      // Mouse over control.
			      else{
				      activeItem = "tabcontrol";
			      }
		      }
        
		      // If there are mouse over item changes.
		      if(activeItem != m_ActiveObj){            
			      // Save mouse over object.
			      m_ActiveObj = activeItem;
                
			      // Redraw control.
			      this.repaint();
			
		      }
    }

	/// <summary>
	/// Gets tab under the mouse, otherwise null.
	/// </summary>
	private Tab GetMouseTab()
	{
		for(int i=0;i<m_pTabs.size();i++){
			Tab tab = (Tab)getTabs().get(i);
			if(tab.getBounds().contains(m_MousePos)){
				return tab;
			}
		}
		return null;
	}

	/// <summary>
	/// Makes specified tab visible.
	/// </summary>
	/// <param name="tab">Tab item.</param>
	public void MakeTabVisible(Tab tab)
	{
		// A tab left of the view (x < 0) becomes the first tab drawn.
		if(tab.getBounds().x < 0){
			m_FVisibleTabIndex = getTabs().indexOf(tab);

			this.repaint();
		}
		// A tab under the buttons scrolls into view from the right.
		else if(tab.getBounds().getMaxX() > getBtnsRect().x){
			Graphics2D g = (Graphics2D)getGraphics();
			while(true){
				if(m_FVisibleTabIndex < getTabs().size() - 1){
					m_FVisibleTabIndex++;
				}
				else{
					break;
				}

				// Recalculate draw info, becouse they depends to m_FVisibleTabIndex.
				CalcDrawInfo(g);

				if(tab.getBounds().getMaxX() < getBtnsRect().x){
					break;
				}
			}
			g.dispose();

			this.repaint();
		}
	}


	/// <summary>
	/// Gets tabs collection.
	/// </summary>
	public Tabs getTabs()
	{
		return m_pTabs;
	}

	/// <summary>
	/// Gets or sets selected tab.
	/// </summary>
	public Tab getSelectedTab()
	{
		return m_pSelectedTab;
	}

	public void setSelectedTab(Tab value)
	{
		if(m_pSelectedTab != value){			
			// Listeners are notified after m_pSelectedTab is updated, so during the callback the
			// new tab is selected.
			Tab oldTab = m_pSelectedTab;
			m_pSelectedTab = value;			
			OnSelectedTabChanged(value,oldTab);

			this.repaint();
		}
	}

	/// <summary>
	/// Gets or sets image list.
	/// </summary>
	public ImageList getImageList()
	{
		return m_ImageList;
	}

	public void setImageList(ImageList value)
	{
		if(m_ImageList != value){
			m_ImageList = value;

			this.repaint();
		}
	}


	/// <summary>
	/// Gets navigation button area rectangle.
	/// </summary>
	private Rectangle getBtnsRect()
	{
		// Fixed 67 pixel strip at the right edge that holds four 16 pixel buttons, at widths -67,
		// -51, -34 and -17.
		return new Rectangle(this.getWidth() - 68, 2, 67, this.getHeight() - 4);
	}

	/// <summary>
	/// Gets first button rectangle.
	/// </summary>
	private Rectangle getFirstBtnRect()
	{
		return new Rectangle(this.getWidth() - 67, 5, 16, 16);
	}

	/// <summary>
	/// Gets previous button rectangle.
	/// </summary>
	private Rectangle getPrevBtnRect()
	{
		return new Rectangle(this.getWidth() - 51, 5, 16, 16);
	}

	/// <summary>
	/// Gets next button rectangle.
	/// </summary>
	private Rectangle getNextBtnRect()
	{
		return new Rectangle(this.getWidth() - 34, 5, 16, 16);
	}

	/// <summary>
	/// Gets last button rectangle.
	/// </summary>
	private Rectangle getLastBtnRect()
	{
		return new Rectangle(this.getWidth() - 17, 5, 16, 16);
	}

	/// <summary>
	/// Gets if first button is enabled.
	/// </summary>
	private boolean getIsFirstBtnEnabled()
	{
		if(m_pTabs.size() > 0){
			Tab t = (Tab)getTabs().get(0);
			
			// Enable button, if first tab not visible.
			if(t.getBounds().x < 1){      
				return true;
			}
			else{
				return false;
			}    
		}

		return false;
	}

	/// <summary>
	/// Gets if previous button is enabled.
	/// </summary>
	private boolean getIsPrevBtnEnabled()
	{
		if(m_pTabs.size() > 0){
			Tab t = (Tab)getTabs().get(0);
			
			// Enable button, if first visible tab not first tab or part of first tab is visible.
			if(t.getBounds().x > 5 || m_FVisibleTabIndex > 0){      
				return true;
			}
			else{
				return false;
			}    
		}

		return false;
	}

	/// <summary>
	/// Gets if next button is enabled.
	/// </summary>
	private boolean getIsNextBtnEnabled()
	{
		if(m_pTabs.size() > 0){
			Tab t = (Tab)getTabs().get(getTabs().size() - 1);
			
			// Enable button if last tab not visible.
			if(t.getBounds().getMaxX() > getBtnsRect().x){
				return true;
			}
			else{
				return false;
			}    
		}

		return false;
	}

	/// <summary>
	/// Gets if last button is enabled.
	/// </summary>
	private boolean getIsLastBtnEnabled()
	{
		if(m_pTabs.size() > 0){
			Tab t = (Tab)getTabs().get(getTabs().size() - 1);
			
			// Enable button if last tab not visible.
			if(t.getBounds().getMaxX() > getBtnsRect().x){
				return true;
			}
			else{
				return false;
			}  
		}

		return false;
	}

	// TabChanged event

	public void addTabChangedListener(TabListener listener) {
		m_pListeners.add(TabListener.class, listener);
	}

	public void removeTabChangedListener(TabListener listener) {
		m_pListeners.remove(TabListener.class, listener);
	}

	protected void OnSelectedTabChanged(Tab newTab, Tab oldTab) {
		Object[] listeners = m_pListeners.getListenerList();

		// Listener list holds (class, listener) pairs.
		for (int i = 0; i < listeners.length; i++){
			if (listeners[i] == TabListener.class) ((TabListener)listeners[i+1]).TabChanged(this, newTab, oldTab);
		}
	}
}
