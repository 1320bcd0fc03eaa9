package RentaRia.UI.Control.WGrid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/// <summary>
/// This class represents drag window.
/// </summary>
public class WDragWindow extends JWindow
{
    private Color m_pColor = Color.BLACK;
    private Object m_pTag = null;
    
    
    /// <summary>
    /// Constructor.
    /// </summary>
    public WDragWindow(Component parent)
    {
        // Owned by the window that holds the parent, so it stays above that window.
        super(SwingUtilities.getWindowAncestor(parent));
        
        // Shows a horizontal resize cursor while the window is in use.
        setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
    }

    
    /// <summary>
    /// Paints window.
    /// </summary>
    public void paint(Graphics g)
    {
        // Fills the whole window with one color, so it appears as a solid bar.
        g.setColor(m_pColor);
        g.fillRect(0,0,getWidth(),getHeight());
    }
    
    /// <summary>
    /// Shows drag window.
    /// </summary>
    public void Show(int x,int y,int width,int height,Image image)
    {
        // Keeps keyboard focus in the owning window while the drag window is shown.
        setFocusable(false);
        
        setLocation(x,y);
		setSize(width,height);        
		setVisible(true);
    }
    
    /// <summary>
    /// Shows drag window.
    /// </summary>
	public void Show(int x,int y,int width,int height,Color color)
	{
		// Color is set before showing so the first paint already uses it.
		m_pColor = color;
		
        setFocusable(false);
        
		setLocation(x,y);
		setSize(width,height);
		setVisible(true);
	}
	
	public void UpdatePosition(int x,int y)
	{
		setLocation(x,y);
	}
	
	
	/// <summary>
	/// Gets or sets tag object.
	/// </summary>
	public Object getTag()
	{
		return m_pTag;
	}
	public void setTag(Object value)
	{
		m_pTag = value;
	}
}
