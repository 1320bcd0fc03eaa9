package RentaRia.UI.Controls.WMenu;

import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.ImageList;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * This class implements pop-up menu. It paints itself into a window of its own, so sub menus can
 * stay open beside it.
 */
public class WContextMenu extends JPanel implements MouseListener,MouseMotionListener,AWTEventListener
{
	private EventListenerList m_pListeners    = null;
	private ViewStyle         m_ViewStyle     = null;
	private Component         m_pParent       = null;
	private ImageList         m_pImageList    = null;
	/**
	 * Holds WMenuItem only; get casts each entry.
	 */
	private ArrayList         m_pItems        = null;
	private WMenuItem         m_pHotItem      = null;
	private JWindow           m_pWindow       = null;
	/**
	 * Menu that opened this one as its sub menu, null for the top menu of a chain.
	 */
	private WContextMenu      m_pParentMenu   = null;
	/**
	 * At most one sub menu is open per menu; it is hidden before another opens.
	 */
	private WContextMenu      m_pOpenSubMenu  = null;


	/**
	 * Default constructor.
	 * @param parent Component this menu belongs to.
	 */
	public WContextMenu(Component parent)
	{
		m_pParent = parent;
		m_pListeners = new EventListenerList();
		m_ViewStyle = new ViewStyle();
		m_pItems = new ArrayList();

		setFont(new Font("SansSerif",Font.PLAIN,12));

		addMouseListener(this);
		addMouseMotionListener(this);
	}


	/**
	 * Adds item with specified text.
	 */
	public void Add(String text)
	{
		m_pItems.add(new WMenuItem(text,false));
	}

	/**
	 * Adds separator line, passing false adds an empty item.
	 */
	public void Add(boolean separator)
	{
		// Empty text measures 0, so this item still takes the base width 26 + 24 = 50.
		m_pItems.add(new WMenuItem("",separator));
	}

	/**
	 * Gets item at specified index.
	 */
	public WMenuItem get(int index)
	{
		return (WMenuItem)m_pItems.get(index);
	}

	/**
	 * Sets image list items draw their image from.
	 */
	public void setImageList(ImageList value)
	{
		m_pImageList = value;
	}


	/**
	 * Shows menu at specified screen location.
	 */
	public void Show(int x,int y)
	{
		// Hide disposes and clears the window, so each Show after a Hide builds a new one.
		if(m_pWindow == null){
			// Owned by the parent's window and never focusable, so focus stays in that window.
			m_pWindow = new JWindow(SwingUtilities.getWindowAncestor(m_pParent));
			m_pWindow.setFocusableWindowState(false);
			m_pWindow.setContentPane(this);

			//--- Top menu of a chain closes the chain on a click outside it
			if(m_pParentMenu == null){
				Toolkit.getDefaultToolkit().addAWTEventListener(this,AWTEvent.MOUSE_EVENT_MASK);
			}
		}

		// Calculate runs first, because arguments are evaluated left to right and getMenuHeight
		// reads the bounds it sets.
		m_pWindow.setBounds(new Rectangle(x,y,Calculate(),getMenuHeight()));
		m_pWindow.setVisible(true);
	}

	/**
	 * Hides menu and any sub menu open under it.
	 */
	public void Hide()
	{
		// A second Hide returns here, so listeners hear one close per shown window.
		if(m_pWindow == null){
			return;
		}

		// Closes the chain depth first, each sub menu before this one.
		if(m_pOpenSubMenu != null){
			m_pOpenSubMenu.Hide();
			m_pOpenSubMenu = null;
		}

		// Also runs for sub menus that never added it; removing a listener that is not registered
		// does nothing.
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		m_pWindow.dispose();
		m_pWindow = null;
		// Cleared so the menu, shown later as a top menu, registers the global listener again.
		m_pParentMenu = null;
		m_pHotItem = null;

		// The listener array is replaced on change, so listeners may remove themselves here.
		Object[] listeners = m_pListeners.getListenerList();
		// The list holds class and listener pairs, so the listener is every second entry.
		for(int i=0;i<listeners.length;i += 2){
			((WContextMenuListener)listeners[i + 1]).ContextMenuClosed();
		}
	}

	public void addContextMenuListener(WContextMenuListener l)
	{
		m_pListeners.add(WContextMenuListener.class,l);
	}

	public void removeContextMenuListener(WContextMenuListener l)
	{
		m_pListeners.remove(WContextMenuListener.class,l);
	}


	// OVERRIDES -------------------------------

	/**
	 * Paints menu.
	 */
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		g2.setColor(m_ViewStyle.getControlBackColor());
		g2.fillRect(0,0,getWidth(),getHeight());

		for(int i=0;i<m_pItems.size();i++){
			WMenuItem item = get(i);
			Rectangle r = item.getBounds();

			if(item.getSeparator()){
				g2.setColor(m_ViewStyle.getBorderColor());
				// A separator is 7 high, so the line is at y + 3. It runs from the image column at
				// 24 to 2 pixels short of the right edge.
				g2.drawLine(r.x + 24,r.y + r.height / 2,(int)r.getMaxX() - 2,r.y + r.height / 2);
				continue;
			}

			if(item == m_pHotItem){
				g2.setColor(m_ViewStyle.getButtonHotColor());
				g2.fill(r);
				g2.setColor(m_ViewStyle.getBorderHotColor());
				g2.drawRect(r.x,r.y,r.width - 1,r.height - 1);
			}

			//--- Draw image in the left image column
			if(m_pImageList != null && item.getImageIndex() > -1 && item.getImageIndex() < m_pImageList.getCount()){
				g2.drawImage(m_pImageList.get(item.getImageIndex()),r.x + 3,r.y + 2,16,16,this);
			}

			g2.setColor(Color.BLACK);
			// Text starts after the 26-pixel image column and stops 14 pixels before the right
			// edge, clear of the arrow.
			Paint.DrawText(g2,getFont(),item.getText(),new Rectangle(r.x + 26,r.y,r.width - 40,r.height),HorizontalAlignment.Left);

			//--- Item has sub menu, draw arrow
			if(item.getSubMenu() != null){
				// The arrow is 8 high at 6 pixels down, centred in a 20-high item.
				Paint.DrawTriangle(g2,new Rectangle((int)r.getMaxX() - 10,r.y + 6,4,8),4);
			}
		}

		g2.setColor(m_ViewStyle.getBorderColor());
		g2.drawRect(0,0,getWidth() - 1,getHeight() - 1);
	}


	// Events handling -------------------------

	/**
	 * Is called when mouse pointer has been moved over menu.
	 */
	public void mouseMoved(MouseEvent e)
	{
		WMenuItem item = getItemAt(e.getPoint());
		// This acts only when the item changes, so moving within an item doesn't reopen its sub
		// menu.
		if(item == m_pHotItem){
			return;
		}
		m_pHotItem = item;

		//--- Close sub menu of previous item
		if(m_pOpenSubMenu != null){
			m_pOpenSubMenu.Hide();
			m_pOpenSubMenu = null;
		}

		//--- Open sub menu at item right edge, level with item
		if(item != null && item.getSubMenu() != null){
			m_pOpenSubMenu = item.getSubMenu();
			// Set before Show, so the sub menu skips the global listener and mouseReleased can
			// walk up to the top.
			m_pOpenSubMenu.m_pParentMenu = this;
			Point p = getLocationOnScreen();
			// Item bounds are panel coordinates; adding the panel's screen location puts the sub
			// menu at the item's right edge and top.
			m_pOpenSubMenu.Show(p.x + (int)item.getBounds().getMaxX(),p.y + item.getBounds().y);
		}

		repaint();
	}

	/**
	 * Is called when mouse button is released. Item without sub menu closes the whole chain.
	 */
	public void mouseReleased(MouseEvent e)
	{
		WMenuItem item = getItemAt(e.getPoint());
		// A release on a separator, on empty space or on a sub menu item keeps the chain open.
		if(item != null && item.getSubMenu() == null){
			WContextMenu topMenu = this;
			// The top menu's Hide closes every level and removes the global listener.
			while(topMenu.m_pParentMenu != null){
				topMenu = topMenu.m_pParentMenu;
			}
			topMenu.Hide();
		}
	}

	/**
	 * Is called when mouse pointer has exited from menu.
	 */
	public void mouseExited(MouseEvent e)
	{
		// Item of an open sub menu stays hot.
		if(m_pOpenSubMenu == null){
			m_pHotItem = null;
			repaint();
		}
	}

	public void mousePressed(MouseEvent e){}

	public void mouseClicked(MouseEvent e){}

	public void mouseEntered(MouseEvent e){}

	public void mouseDragged(MouseEvent e){}

	/**
	 * Gets every mouse event of the application while this top menu is shown, a press outside the
	 * chain of open menus closes it.
	 */
	public void eventDispatched(AWTEvent event)
	{
		// Only presses count. A press on the menu bar also closes the chain before the bar's own
		// mousePressed runs.
		if(event.getID() == MouseEvent.MOUSE_PRESSED && !ContainsComponent((Component)event.getSource())){
			Hide();
		}
	}


	// ----------------------------------------

	/**
	 * Gets if specified component is in this menu or in a sub menu open under it.
	 */
	private boolean ContainsComponent(Component c)
	{
		// Follows the open chain down, one sub menu per level.
		return SwingUtilities.isDescendingFrom(c,this) || (m_pOpenSubMenu != null && m_pOpenSubMenu.ContainsComponent(c));
	}

	/**
	 * Gets selectable item on specified point, separators are not selectable.
	 */
	private WMenuItem getItemAt(Point pt)
	{
		for(int i=0;i<m_pItems.size();i++){
			WMenuItem item = get(i);
			if(!item.getSeparator() && item.getBounds().contains(pt)){
				return item;
			}
		}

		return null;
	}

	/**
	 * Calculates item rectangles.
	 * @return Returns menu width.
	 */
	private int Calculate()
	{
		FontMetrics fm = getFontMetrics(getFont());

		// Image column + text + sub menu arrow area.
		int width = 0;
		for(int i=0;i<m_pItems.size();i++){
			// 26 for the image column plus 24 for the arrow area. Text 60 wide gives 110.
			width = Math.max(width,fm.stringWidth(get(i).getText()) + 26 + 24);
		}

		// Items start at 1, inside the one-pixel border.
		int y = 1;
		for(int i=0;i<m_pItems.size();i++){
			WMenuItem item = get(i);
			// Text, separator, text gives y 1 to 21, 21 to 28 and 28 to 48, so getMenuHeight
			// returns 49.
			int height = item.getSeparator() ? 7 : 20;
			item.setBounds(new Rectangle(1,y,width,height));
			y += height;
		}

		// Adds the left and right border pixels.
		return width + 2;
	}

	/**
	 * Gets menu height, items must be calculated.
	 */
	private int getMenuHeight()
	{
		// An empty menu is just its 2-pixel border.
		if(m_pItems.size() == 0){
			return 2;
		}
		return (int)get(m_pItems.size() - 1).getBounds().getMaxY() + 1;
	}
}
