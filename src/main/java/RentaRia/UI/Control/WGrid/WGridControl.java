/*
 * Swing panel that hosts grid table views and forwards painting, keyboard and mouse events to
 * them. The constructor creates one view with three columns, which serves as both the main and the
 * focused view and is the only active view. Keyboard and wheel events go to the focused view.
 * Move, click, enter and exit go to the view under the pointer. A press picks a view, which then
 * receives the drags and the release even if the pointer leaves it.
 */
package RentaRia.UI.Control.WGrid;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;

import javax.swing.JPanel;

/// <summary>
/// Grid Control.
/// </summary>
public class WGridControl extends JPanel implements KeyListener,MouseListener,MouseMotionListener,MouseWheelListener
{
	private WGridTableView m_pMainView    = null;
	protected WGridTableView m_pFocusedView = null;
	protected ArrayList   m_pActiveViews = null;		 
	/**
	 * View that took the last mouse press, it gets the drag and the release.
	 */
	private WGridTableView m_pPressedView = null;
						 
	/// <summary>
	/// Default constructor.
	/// </summary>
	public WGridControl()
	{
		m_pFocusedView = new WGridTableView(this);

		m_pFocusedView.getCloumns().AddColumn("Col 1",70);
		m_pFocusedView.getCloumns().AddColumn("Col 2",80);
		m_pFocusedView.getCloumns().AddColumn("Col 3",120);
		
		m_pMainView = m_pFocusedView;
		
		//--- Active views.
		m_pActiveViews = new ArrayList();
		m_pActiveViews.add(m_pFocusedView);
		
		setFocusable(true);
		// No layout manager, so a cell editor stays where the view places it.
		setLayout(null);
				
		addKeyListener(this);
		addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
	}
	
	public void paintComponent(Graphics g)
	{
        //--- View painting ------------------------------
        if(m_pMainView != null){
			// The main view is given new bounds on every paint: x and y of 10, with width and
			// height 10 less than the panel's. This lets it follow panel resizes.
			m_pMainView.setBounds(new Rectangle(10,10,getBounds().width - 10,getBounds().height - 10));
            m_pMainView.Paint((Graphics2D)g);
        }
		// The focused view is painted after the main view so it appears on top of it; at startup
		// both fields hold the same view.
		if(m_pFocusedView != null){
			m_pFocusedView.Paint((Graphics2D)g);
		}
	}
	
	
	
	public void keyTyped(KeyEvent e)
	{
		if(m_pFocusedView != null){
			m_pFocusedView.Process_keyTyped(e);
		}
	}
	public void keyPressed(KeyEvent e)
	{
		if(m_pFocusedView != null){
			m_pFocusedView.Process_keyPressed(e);
		}
	}
	public void keyReleased(KeyEvent e)
	{
		if(m_pFocusedView != null){
			m_pFocusedView.Process_keyReleased(e);
		}
	}
	
	public void mousePressed(MouseEvent e)
	{
		// Remembers the pressed view so that drag and release go to it even when the pointer
		// leaves its bounds.
		m_pPressedView = GetMouseInTableView(e.getPoint());
		if(m_pPressedView != null){
			m_pPressedView.Process_mousePressed(e);
		}
	}
	public void mouseReleased(MouseEvent e)
	{
		if(m_pPressedView != null){
			m_pPressedView.Process_mouseReleased(e);
			// Cleared after the release, so drags that arrive without a press are dropped.
			m_pPressedView = null;
		}
	}
	public void mouseEntered(MouseEvent e)
	{
		if(GetMouseInTableView(e.getPoint()) != null){
			GetMouseInTableView(e.getPoint()).Process_mouseEntered(e);
		}
	}
	public void mouseExited(MouseEvent e)
	{
		if(GetMouseInTableView(e.getPoint()) != null){
			GetMouseInTableView(e.getPoint()).Process_mouseExited(e);
		}
	}	
	public void mouseWheelMoved(MouseWheelEvent e)
	{
		if(m_pFocusedView != null){
			m_pFocusedView.Process_mouseWheelMoved(e);
		}
	}
		
	public void mouseMoved(MouseEvent e)
	{
		if(GetMouseInTableView(e.getPoint()) != null){
			GetMouseInTableView(e.getPoint()).Process_mouseMoved(e);
		}
	}
    public void mouseClicked(MouseEvent e)
    {
        if(GetMouseInTableView(e.getPoint()) != null){
        	GetMouseInTableView(e.getPoint()).Process_mouseClicked(e);
		}
    }
    
    
    /// <summary>
    /// Captures mouse drag events.
    /// </summary>
    public void mouseDragged(MouseEvent e)
	{
        if(m_pPressedView != null){
			m_pPressedView.Process_mouseDragged(e);
		}
	}
    
    /**
     * Searches active views from last to first, so a view added later wins where bounds overlap.
     * When no view contains the point, it returns the focused view rather than null.
     */
    private WGridTableView GetMouseInTableView(Point pt)
    {
		for(int i=m_pActiveViews.size() - 1;i>-1;i--){
			WGridTableView view = (WGridTableView)m_pActiveViews.get(i);
			if(view.getBounds().contains(pt)){
				return view;
			}
		}
		
		return m_pFocusedView;
    }
}
