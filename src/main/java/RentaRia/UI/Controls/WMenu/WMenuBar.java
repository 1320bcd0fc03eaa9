package RentaRia.UI.Controls.WMenu;

import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * This class implements menu bar control.
 */
public class WMenuBar extends JPanel implements MouseListener,MouseMotionListener,WContextMenuListener
{
	private ViewStyle      m_ViewStyle   = null;
	private ArrayList      m_pItems      = null;
	private WMenuItem      m_pHotItem    = null;
	/**
	 * The menu opened from the bar. It is non-null only while that menu is shown, and
	 * ContextMenuClosed clears it.
	 */
	private WContextMenu   m_pActiveMenu = null;
	/**
	 * Items start at x 1, so this point never hits one.
	 */
	private Point          m_MousePos    = new Point(-1,-1);


	/**
	 * Default constructor.
	 */
	public WMenuBar()
	{
		m_ViewStyle = new ViewStyle();
		m_pItems = new ArrayList();

		setFont(new Font("SansSerif",Font.PLAIN,12));

		addMouseListener(this);
		addMouseMotionListener(this);
	}


	/**
	 * Adds top-level item with specified text.
	 */
	public void Add(String text)
	{
		m_pItems.add(new WMenuItem(text,false));
	}

	/**
	 * Gets item at specified index.
	 */
	public WMenuItem get(int index)
	{
		return (WMenuItem)m_pItems.get(index);
	}


	// OVERRIDES -------------------------------

	/**
	 *  Paints menu bar.
	 */
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		// Layout runs on every paint, so hit tests use the bounds of the last paint.
		Calculate();

		g2.setColor(m_ViewStyle.getControlBackColor());
		g2.fillRect(0,0,getWidth(),getHeight());

		for(int i=0;i<m_pItems.size();i++){
			DrawItem(g2,get(i));
		}
	}


	// Events handling -------------------------

	/**
	 * Is called when mouse button is pressed, opens hot item menu just below the item.
	 */
	public void mousePressed(MouseEvent e)
	{
		// A press on the open item closed its menu already, ContextMenuClosed cleared the hot item.
		if(m_pHotItem != null && m_pHotItem.getSubMenu() != null){
			ShowMenu(m_pHotItem);
		}
	}

	/**
	 * Is called when mouse pointer has been moved, while a menu is open it switches to the menu
	 * of the item under the mouse.
	 */
	public void mouseMoved(MouseEvent e)
	{
		m_MousePos = e.getPoint();
		WMenuItem pInMouseItem = getInMouseItem();

		if(pInMouseItem != m_pHotItem){
			// Read before Hide, because Hide calls ContextMenuClosed, which clears m_pActiveMenu
			// and m_pHotItem.
			boolean menuOpen = (m_pActiveMenu != null);
			if(menuOpen){
				m_pActiveMenu.Hide();
			}

			m_pHotItem = pInMouseItem;
			// With a menu open, moving onto another item opens its menu; an item without one
			// leaves none open.
			if(menuOpen && m_pHotItem != null && m_pHotItem.getSubMenu() != null){
				ShowMenu(m_pHotItem);
			}

			repaint();
		}
	}

	/**
	 * Is called when mouse pointer has exited from component.
	 */
	public void mouseExited(MouseEvent e)
	{
		m_MousePos = new Point(-1,-1);

		//--- Item of open menu stays drawn as pressed
		if(m_pActiveMenu == null){
			m_pHotItem = null;
			repaint();
		}
	}

	public void mouseReleased(MouseEvent e){}

	public void mouseEntered(MouseEvent e){}

	public void mouseClicked(MouseEvent e){}

	public void mouseDragged(MouseEvent e){}


	/**
	 * Is called when context menu is closed.
	 */
	public void ContextMenuClosed()
	{
		if(m_pActiveMenu != null){
			// Removed so later closes of this menu, shown from elsewhere, don't reach this bar.
			m_pActiveMenu.removeContextMenuListener(this);
		}
		m_pActiveMenu = null;
		m_pHotItem = null;

		repaint();
	}

	// ----------------------------------------

	/**
	 * Shows menu of specified item just below it.
	 */
	private void ShowMenu(WMenuItem item)
	{
		m_pActiveMenu = item.getSubMenu();
		// Added on each show and removed on each close, so there is one registration per open
		// menu.
		m_pActiveMenu.addContextMenuListener(this);
		// Screen position of the item's left edge and bottom.
		m_pActiveMenu.Show(getLocationOnScreen().x + item.getBounds().x,getLocationOnScreen().y + (int)item.getBounds().getMaxY());
		repaint();
	}

	/**
	 * Draws item.
	 */
	private void DrawItem(Graphics2D g,WMenuItem item)
	{
		Rectangle r = item.getBounds();

		// Handle this item as pressed, its menu is open.
		if(item.getSubMenu() != null && item.getSubMenu() == m_pActiveMenu){
			g.setColor(m_ViewStyle.getButtonPressedColor());
			g.fill(r);
			g.setColor(m_ViewStyle.getBorderColor());
			g.drawRect(r.x,r.y,r.width - 1,r.height - 1);
		}
		// Handle this item as hot.
		else if(item == m_pHotItem){
			g.setColor(m_ViewStyle.getButtonHotColor());
			g.fill(r);
			g.setColor(m_ViewStyle.getBorderHotColor());
			g.drawRect(r.x,r.y,r.width - 1,r.height - 1);
		}

		g.setColor(Color.BLACK);
		Paint.DrawText(g,getFont(),item.getText(),r,HorizontalAlignment.Center);
	}

	/**
	 * Calculates item rectangles, items are laid out left to right, width from the text.
	 */
	private void Calculate()
	{
		FontMetrics fm = getFontMetrics(getFont());

		int x = 1;
		for(int i=0;i<m_pItems.size();i++){
			WMenuItem item = get(i);
			// 6 pixels each side of centred text: "File" at 20 pixels wide gives 32.
			int width = fm.stringWidth(item.getText()) + 12;
			// The bar height minus a one-pixel margin top and bottom.
			item.setBounds(new Rectangle(x,1,width,getHeight() - 2));
			x += width;
		}
	}

	/**
	 * Get item under mouse pointer.
	 * @return item under mouse pointer or null if none
	 */
	private WMenuItem getInMouseItem()
	{
		for(int i=0;i<m_pItems.size();i++){
			WMenuItem item = get(i);
			if(item.getBounds().contains(m_MousePos)){
				return item;
			}
		}

		return null;
	}
}
