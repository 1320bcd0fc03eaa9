package RentaRia.UI.Controls.WToolBar;

import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;
import RentaRia.UI.Controls.WMenu.WContextMenu;
import RentaRia.UI.Controls.WMenu.WContextMenuListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * This class implements toolbar control.
 */
public class WToolBar extends JPanel implements MouseListener,MouseMotionListener,WContextMenuListener
{
	private boolean                m_UseStaticViewStyle = true;
	private ViewStyle              m_ViewStyle        = null;
	private ImageList              m_pImageList       = null;
	private WToolBarItems          m_pItems           = null;
	private WToolBarItem           m_pHotItem         = null;
	private WContextMenu           m_pActiveMenu      = null;
	private Point                  m_MousePos         = new Point(-1,-1);
	private int                    m_MouseModifiers   = 0;


	/**
	 * Default constructor.
	 */
	public WToolBar()
	{		
		m_ViewStyle = new ViewStyle();
		m_pItems = new WToolBarItems(this);

		addMouseListener(this);
		addMouseMotionListener(this);
	}


	// OVERRIDES -------------------------------

	/**
	 *  Paints toolbar.
	 *  @param g - Graphics what to draw.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		//--- Recalc items rect
		Calculate((Graphics2D)g);


		//--- Draw items
		for(int i=0;i<m_pItems.size();i++){
			WToolBarItem item = (WToolBarItem)m_pItems.get(i);
			boolean isInMouse = item.getBounds().contains(m_MousePos);
			// m_MouseModifiers is never changed from 0 here, so items are not drawn as pressed
			// during a repaint.
			DrawItem((Graphics2D)g,item,isInMouse,(m_MouseModifiers == MouseEvent.BUTTON1_MASK));
		}
	}


	// Events handling -------------------------

	/**
	 * Is called when mouse button is pressed.
	 * @param e Provides information about mouse
	 */
	public void mousePressed(MouseEvent e)
	{		
		//--- If there is toolbar item under mouse pointer, draw item as pressed
		if(m_pHotItem != null && !m_pHotItem.getSeparator()){
			//--- Hide active menu if any
			if(m_pActiveMenu != null){
				m_pActiveMenu.Hide();
				m_pActiveMenu = null;
			}

			//--- Item has attached menu, show menu
			if(m_pHotItem.getMenu() != null){
				m_pActiveMenu = m_pHotItem.getMenu();
				// The toolbar registers as listener so ContextMenuClosed can clear the active menu
				// and the hot item.
				m_pActiveMenu.addContextMenuListener(this);
                // The menu opens just below the toolbar, left-aligned with the item, in screen
                // coordinates.
                m_pActiveMenu.Show((int)this.getLocationOnScreen().getX() + m_pHotItem.getBounds().x,(int)this.getLocationOnScreen().getY() + this.getHeight());
			}
			//--- Plain button, raise pressed event
			else{
				fireToolbarItemPressed(m_pHotItem);
			}
			
			//--- Draw button as pressed
			Graphics2D g = (Graphics2D)getGraphics();
			DrawItem(g,m_pHotItem,true,true);
			g.dispose();
		}
	}

	/**
	 * Is called when mouse button is released.
	 * @param e Provides information about mouse
	 */
	public void mouseReleased(MouseEvent e)
	{				
		//--- If there is toolbar item under mouse pointer, redraw item as normal.
		if(m_pHotItem != null && !m_pHotItem.getSeparator()){
			Graphics2D g = (Graphics2D)getGraphics();
			DrawItem(g,m_pHotItem,m_pHotItem.getBounds().contains(m_MousePos),(m_MouseModifiers == MouseEvent.BUTTON1_MASK));
			g.dispose();
		}
	}

	/**
	 * Is called when mouse pointer has exited from component.
	 * @param e Provides information about mouse
	 */
	public void mouseExited(MouseEvent e)
	{
		m_MousePos = new Point(-1,-1);

		//--- If context menu is active, don't draw menu bar back to normal as we will loose toolbar active item drawing	
		if(m_pActiveMenu == null && m_pHotItem != null){
			Graphics2D g = (Graphics2D)getGraphics();
			if(g != null){
				DrawItem(g,m_pHotItem,false,false);
				g.dispose();
				m_pHotItem = null;
			}
		}
	}

	/**
	 * Is called when mouse pointer has been moved while it is in this component.
	 * @param e Provides information about mouse
	 */
	public void mouseMoved(MouseEvent e)
	{
		m_MousePos = e.getPoint();
		WToolBarItem pInMouseItem = getInMouseItem();

		//--- New item under mouse pointer, redraw previous and active one
		if(pInMouseItem != m_pHotItem){
			//--- If menu is active hide it
			if(m_pActiveMenu != null){
				m_pActiveMenu.Hide();
				m_pActiveMenu = null;
			}

			//--- Remove previous highlighted item
			Graphics2D g = (Graphics2D)getGraphics();
			if(m_pHotItem != null){
				DrawItem(g,m_pHotItem,false,false);
			}

			//--- New item under mouse, draw as active
			if(pInMouseItem != null && !pInMouseItem.getSeparator()){
				DrawItem(g,pInMouseItem,true,(m_MouseModifiers == MouseEvent.BUTTON1_MASK));
			}
			g.dispose();

			m_pHotItem = pInMouseItem;
		}
	}
	
	public void mouseEntered(MouseEvent e){}
	
	public void mouseClicked(MouseEvent e){}

	public void mouseDragged(MouseEvent e){}


	/**
	 * Is called when context menu is closed.
	 */
	public void ContextMenuClosed()
	{	
		// Only one listener is left on a menu; it is removed on close so reopening does not add a
		// duplicate.
		if(m_pActiveMenu != null){
			m_pActiveMenu.removeContextMenuListener(this);
		}
		
        //--- Clear active menu
        m_pActiveMenu = null;

		//--- Remove previous highlighted item border
		if(m_pHotItem != null){
			Graphics2D g = (Graphics2D)getGraphics();
			DrawItem(g,m_pHotItem,false,false);
			g.dispose();
		}

		m_pHotItem = null;
	}

	// ----------------------------------------

	/**
	 * Draws item to toolbar Graphics 
	 * @param g graphics where to draw
	 * @param item item to draw
	 * @param hotItem if true item is hot (mouse hover)
	 * @param pressed if true item is pressed
	 */
	private void DrawItem(Graphics2D g,WToolBarItem item,boolean hotItem,boolean pressed)
	{
		if(item.getSeparator()){
			//--- Draw item back
			g.setColor(m_ViewStyle.getControlBackColor());
			g.fill(item.getBounds());

			//--- Draw separator
			g.setColor(m_ViewStyle.getBorderColor());
			// Vertical line 2 px from the separator's left edge, from y=2 to height-4.
			g.drawLine(item.getBounds().x + 2,2,item.getBounds().x + 2,item.getBounds().height - 4);				
		}
		else{
			// Handle this menu item as pressed.
			if(item.getMenu() != null && item.getMenu() == m_pActiveMenu){
				//--- Draw item back
                g.setColor(m_ViewStyle.getButtonHotColor());
				g.fill(item.getBounds());
					
				//--- Draw item border
                g.setColor(m_ViewStyle.getBorderColor());
                g.draw(item.getBounds());
			}
			// Handle this item as hot.
			else if(hotItem){
				//--- Draw item back
				if(pressed){
					g.setColor(m_ViewStyle.getButtonPressedColor());
					g.fill(item.getBounds());
				}
				else{
					g.setColor(m_ViewStyle.getButtonHotColor());
					g.fill(item.getBounds());
				}

				//--- Draw item border
                g.setColor(m_ViewStyle.getBorderHotColor());
				// Width-1 and height-2 keep the border inside the bounds filled above.
				g.drawRect(item.getBounds().x,item.getBounds().y,item.getBounds().width - 1,item.getBounds().height - 2);
							
					//--- Item has menu, draw menu button divider
					if(item.getMenu() != null){
						// The divider sits 13 px from the right edge, separating the 12 px arrow
						// area of a menu item.
						g.drawLine((int)item.getBounds().getMaxX() - 13,1,(int)item.getBounds().getMaxX() - 13,item.getBounds().height);
					}				
			}
			// No active item, draw item back to normal
			else{
				//--- Draw item back
                g.setColor(m_ViewStyle.getControlBackColor());
                g.fill(item.getBounds());
			}

			//--- Draw image
			if(getImageList() != null && item.getImageIndex() > -1 && item.getImageIndex() < getImageList().getCount()){
				Image image = getImageList().get(item.getImageIndex());
				// Images are always scaled to 16x16, inset 3 px from the left and 2 px from the
				// top.
				g.drawImage(image,item.getBounds().x + 3,item.getBounds().y + 2,16,16,this);
			}

			//--- Item has menu, draw/redraw menu button arrow
			if(item.getMenu() != null){
				g.setColor(Color.BLACK);
				// Arrow is a 7x4 triangle 10 px from the right edge at y=10.
				Paint.DrawTriangle(g,new Rectangle((int)item.getBounds().getMaxX() - 10,10,7,4),2);
			}
		}
	}

	/**
	 * Calculates item Rectangles.
	 */
	private void Calculate(Graphics2D g)
	{
		// Items are laid out left to right with fixed widths,
		// each item spans the toolbar height.

		int x = 1;
		int y = 1;

		// Bounds are rebuilt on every paint, so hit-testing uses the layout of the last paint.
		for(int i=0;i<m_pItems.size();i++){
			WToolBarItem item = (WToolBarItem)m_pItems.get(i);

			// This item is separator.
			if(item.getSeparator()){
				// Store x,y,w,h
				item.setBounds(new Rectangle(x,y,6,getHeight()));
				x += 6;
			}
			// This item has a menu.
			else if(item.getMenu() != null){
				// Store x,y,w,h
				item.setBounds(new Rectangle(x,y,35,getHeight()));
				// Menu items are 35 wide but advance only 34, so with the gap of 1 the next item
				// starts right at this item's right border; e.g. x=1 gives bounds 1..35 and next
				// x=36.
				x += 34;
			}
			// Simple image item.
			else{
				// Store x,y,w,h
				item.setBounds(new Rectangle(x,y,22,getHeight()));
				x += 22;
			}

			// One-pixel gap after each separator and plain item.
			x += 1;
		}
	}

	/**
	 * Get toolbar item under mouse pointer.
	 * @return item under mouse pointer or null if none
	 */
	private WToolBarItem getInMouseItem()
	{
		for(int i=0;i<m_pItems.size();i++){
			WToolBarItem item = (WToolBarItem)m_pItems.get(i);
			// Bounds start at (-1,-1,0,0) before the first paint, which contains no point.
			if(item.getBounds() != null && item.getBounds().contains(m_MousePos)){
				return item;
			}
		}

		return null;
	}


	// PROPERTIES --------------------------------------------

	/**
	 * Gets items image list.
	 */
	public ImageList getImageList()
	{
		return m_pImageList;
	}

	/**
	 * Sets items image list.
	 */
	public void setImageList(ImageList value)
	{
		// Null is ignored, so an image list once set cannot be cleared.
		if(value != null){	
			m_pImageList = value;
		}
	}

	/**
	 * Gets toolbar items.
	 */
	public WToolBarItems getItems()
	{
		return m_pItems;
	}

	
	// Events	
	protected void fireToolbarItemPressed(WToolBarItem item)
	{
	}	
}
