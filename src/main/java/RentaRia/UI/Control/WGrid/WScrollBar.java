/*
 * Draws and drives a vertical or horizontal scroll bar as a plain object painted onto its parent
 * component, not as a Swing child. Its bounds hold two 17-pixel end buttons and a thumb whose size
 * and offset come from Maximum and Position. The owner passes mouse events to the Process_
 * methods. These update hover and press state or step Position by one, then paint directly through
 * the parent's Graphics. setPosition and button clicks keep Position between Minimum and Maximum
 * inclusive.
 */
package RentaRia.UI.Control.WGrid;

import RentaRia.UI.Controls.Paint;
import RentaRia.UI.Controls.ViewStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class WScrollBar
{
	private ViewStyle m_ViewStyle = null;
	private int       m_Minimum   = 0;
	private int       m_Maximum   = 1;
	private int       m_Position  = 0;
	private Rectangle m_pBounds   = new Rectangle(-1,-1,0,0);
	private Component m_pParent   = null;
	private Point     m_MousePos  = new Point(-1,-1);
	private int       m_MouseModifiers = 0;	
	private String    m_HittedObject = "";
	private boolean   m_Vertical     = true;

	
	
	public WScrollBar(Component parent,boolean vertical)
	{
		m_pParent = parent;
		m_Vertical = vertical;
		m_ViewStyle = new ViewStyle();
	}

	
	public void Paint(Graphics2D g)
	{
		// Nothing is drawn while the height is below one pixel, as with the initial bounds of
		// height 0.
		if (m_pBounds.getHeight() < 1.0) {
			return;
		}
		
		int buttonHeight = (int)m_pBounds.getHeight();

		//Paint background;
		g.setColor(ViewStyle.GetColorFromRgb(242, 242, 242));
		g.fill(m_pBounds);
		g.setColor(ViewStyle.GetColorFromRgb(212, 208, 200));
		// Subtracting one from width and height keeps the outline inside the bounds.
		g.drawRect(m_pBounds.x, m_pBounds.y, m_pBounds.width - 1, m_pBounds.height - 1);

		//--- Paint scroll pane element.
		g.setColor(m_ViewStyle.GetButtonColor(getScrollPaneRect().contains(m_MousePos), m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
		// The pressed flag is true only when the stored modifiers equal BUTTON1_DOWN_MASK exactly,
		// so a left press with Shift held shows the unpressed color. The hover flag comes from the
		// last stored mouse position.
		g.fill(new Rectangle(GetScrollPaneX(), GetScrollPaneY(), GetScrollPaneWidth(), GetScrollPaneHeight()));
		g.setColor(m_ViewStyle.GetBorderColor(getScrollPaneRect().contains(m_MousePos)));
		g.draw(new Rectangle(GetScrollPaneX(), GetScrollPaneY(), GetScrollPaneWidth(), GetScrollPaneHeight()));
		//--- End ------------

		//--- Paint decrease button.
		g.setColor(m_ViewStyle.GetButtonColor(getDecreaseButtonRect().contains(m_MousePos), m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
		g.fill(getDecreaseButtonRect());
		g.setColor(Color.BLACK);
		if(m_Vertical){
			// Vertical bars pass direction codes 1 and 2 for the decrease and increase arrows;
			// horizontal bars pass 3 and 4.
			Paint.DrawTriangle(g, getTriangleRect(getDecreaseButtonRect()), 1);
		}
		else{
			Paint.DrawTriangle(g, getTriangleRect(getDecreaseButtonRect()), 3);
		}
		g.setColor(m_ViewStyle.GetBorderColor(getDecreaseButtonRect().contains(m_MousePos)));
		g.draw(getDecreaseButtonRect());
		//--- End --------------

		//--- Paint increase button.
		g.setColor(m_ViewStyle.GetButtonColor(getIncreaseButtonRect().contains(m_MousePos), m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
		g.fill(getIncreaseButtonRect());
		g.setColor(Color.BLACK);
		if(m_Vertical){
			Paint.DrawTriangle(g, getTriangleRect(getIncreaseButtonRect()), 2);
		}
		else{
			Paint.DrawTriangle(g, getTriangleRect(getIncreaseButtonRect()), 4);
		}
		g.setColor(m_ViewStyle.GetBorderColor(getIncreaseButtonRect().contains(m_MousePos)));
		g.draw(getIncreaseButtonRect());
		//--- End --------------
	}
	
	
	private void Repaint()
	{
		// Draws immediately on the parent's Graphics, outside the Swing repaint cycle. getGraphics
		// creates a new context, so it is disposed after use.
		Graphics2D g = (Graphics2D)m_pParent.getGraphics();
		Paint(g);
		g.dispose();
	}
	
	
	/**
	 * Insets the arrow area inside a button; for a vertical button at (0,0) sized 100 by 17 it
	 * yields (4,7,93,5).
	 */
	private Rectangle getTriangleRect(Rectangle buttonRect){
		if(m_Vertical){
			return new Rectangle(buttonRect.x + 4, buttonRect.y + 7, buttonRect.width - 7, buttonRect.height - 12);
		}
		else{
			return new Rectangle(buttonRect.x + 7, buttonRect.y + 4, buttonRect.width - 12, buttonRect.height - 7);
		}
	}
	
	 private int GetScrollPaneX()
     {
		 if(m_Vertical){
			 return getBounds().x;
		 }
		 else{
			 // The horizontal thumb starts right after the 18-pixel decrease button and moves by
			 // the free track divided by Maximum, truncated, per step. For example, width 200 and
			 // Maximum 4 give a thumb of 41, a track of 200-36-41=123 and a step of 30. Position 2
			 // then puts the thumb at x+78, while Position 4 or more pins it 18 pixels before the
			 // right edge, at x+141.
			 int x = m_pBounds.x + 18;
			 if (m_Position != 0) {
				 //When on middle, calculate its X position.
				 if (m_Position < getMaximum()) {
					 x = x + ((m_pBounds.width - 36 - GetScrollPaneWidth()) / getMaximum()) * m_Position;
				 }
				 //On end, fixed its position.
				 else {
					 x = (int)m_pBounds.getMaxX() - 18 - GetScrollPaneWidth();
				 }
			 }
			 return x;
		 }
     }
     
     private int GetScrollPaneY()
     {
     	if(!m_Vertical){
     		return getBounds().y;
     	}
     	else{
	     	// Vertical counterpart of GetScrollPaneX: the thumb starts below the 18-pixel decrease
	     	// button and moves by (height - 36 - thumb height) / Maximum per position.
	     	int y = m_pBounds.y + 18;
	        if(m_Position != 0){
	            //When on middle, calculate its Y position.
	            if(m_Position < getMaximum()){
	                y = y + ((m_pBounds.height - 36 - GetScrollPaneHeight()) / getMaximum()) * m_Position;
	            }
	            //On end, fixed its position.
	            else{
	                y = (int)m_pBounds.getMaxY() - 18 - GetScrollPaneHeight();                    
	            }
	        }
	        return y;
     	}
     }
     
     private int GetScrollPaneWidth()
     {
    	 // A vertical thumb spans the bar width minus one, matching the button rectangles.
    	 if (m_Vertical) {
    		 return getBounds().width - 1;
    	 } else {
    		 //Thumb width shrinks with maximum, but not below 12.
    		 int width = (m_pBounds.width - 34) / getMaximum();
    		 // For example, width 100 and Maximum 10 give 66 / 10 = 6, so 12 is used.
    		 if (width < 12) {
    			 width = 12;
    		 }
    		 return width;    		 
    	 }
     }
     
     private int GetScrollPaneHeight()
     {
    	 if(!m_Vertical){
    		 // A horizontal thumb uses the full bar height, while the buttons are 17 pixels high.
    		 return getBounds().height;
    	 }
    	 else{
	         //Thumb height shrinks with maximum, but not below 12.
	         int height = (m_pBounds.height - 34) / getMaximum();
	         if(height < 12){
	             height = 12;
	         }
	         return height;
    	 }
     }

	
     
	/// <summary>
    /// Is called when mouse exits control.
    /// </summary>
	protected void Process_mouseExited(MouseEvent e)
    {
        // Clears press and hover state; IsMouseActive reports the (-1,-1) position as inactive.
        m_MouseModifiers = 0;
        m_MousePos = new Point(-1,-1);
        m_HittedObject = "";
        Repaint();
    }
    
    /// <summary>
    /// Captures mouse down events.
    /// </summary>
	protected void Process_mousePressed(MouseEvent e)
    {
        // Stores the extended modifiers of the press, which include the held button, for the
        // pressed comparison in Paint.
        m_MouseModifiers = e.getModifiersEx();
        Repaint();
    }
    
    /// <summary>
    /// Captures mouse up events.
    /// </summary>
	protected void Process_mouseReleased(MouseEvent e)
    {
        // Zero makes Paint's pressed flag false for every element.
        m_MouseModifiers = 0;
        Repaint();
    }
    
    /// <summary>
    /// Captures mouse click events.
    /// </summary>
	protected void Process_mouseClicked(MouseEvent e)
    {
        //--- Decrease button pressed.
        if(getDecreaseButtonRect().contains(e.getPoint()) && m_Position > m_Minimum){
            // The decrease button is tested first. Each click moves one step and never goes below
            // Minimum; for example, Position 0 with Minimum 0 stays 0.
            m_Position--;            
        }        
        //--- Increase button pressed.
        else if(getIncreaseButtonRect().contains(e.getPoint()) && m_Position < m_Maximum){
            // Position can reach Maximum itself, because the test runs before the increment.
            m_Position++;
        }
        
        // Repaints even when the click hit no button or the position was already at a limit.
        Repaint();
    }
    
    /// <summary>
    /// Captures mouse move events.
    /// </summary>
	protected void Process_mouseMoved(MouseEvent e)
    {
        // The position is stored on every move, but a repaint happens only when the hit element
        // changes. The elements are tested in this order: decrease button, increase button, thumb.
        m_MousePos = e.getPoint();
        
        String hittedObject = "";
        if(getDecreaseButtonRect().contains(e.getPoint())){
        	hittedObject = "DecreaseButton";
        }
        else if(getIncreaseButtonRect().contains(e.getPoint())){
        	hittedObject = "IncreaseButton";
        }
        else if(getScrollPaneRect().contains(e.getPoint())){
        	hittedObject = "ScrollPane";
        }
        
        if(!m_HittedObject.equals(hittedObject)){
            m_HittedObject = hittedObject;
		    Repaint();
        }
    }
    
	
	private Rectangle getScrollPaneRect()
	{
		// This is the same rectangle Paint fills for the thumb, used here for hover and hit tests.
		return new Rectangle(GetScrollPaneX(),GetScrollPaneY(),GetScrollPaneWidth(),GetScrollPaneHeight());
	}
	
	/// <summary>
    /// Gets decrease button rectangle.
    /// </summary>
    private Rectangle getDecreaseButtonRect()
    {
    	// The decrease button occupies the first 17 pixels at the top or left. The increase button
    	// occupies the 17 pixels that end one pixel before the far edge.
    	if(m_Vertical){
    		return new Rectangle(m_pBounds.x,m_pBounds.y,m_pBounds.width - 1,17);
    	}
    	else{
    		return new Rectangle(m_pBounds.x,m_pBounds.y,17,17);
    	}
    }
    
    /// <summary>
    /// Gets increase button rectangle.
    /// </summary>
    private Rectangle getIncreaseButtonRect()
    {
    	if(m_Vertical){
    		return new Rectangle(m_pBounds.x,(int)m_pBounds.getMaxY() - 18,m_pBounds.width - 1,17);
    	}
    	else{
    		return new Rectangle((int)m_pBounds.getMaxX() - 18,m_pBounds.y,17,17);
    	}
    }
	
	
	
	/// <summary>
	/// Gets if mouse is active.
	/// </summary>
	protected boolean IsMouseActive()
	{
		// True after any move that stored a non-negative x, and false again after
		// Process_mouseExited.
		if(m_MousePos.x > -1){
			return true;
		}
		else{
			return false;
		}
	}	
	
	
	/// <summary>
	/// Gets or sets minimum allowed scroll value.
	/// </summary>
	public int getMinimum()
	{
		return m_Minimum;
	}
	public void setMinimum(int value)
	{
		// Does not re-clamp the current Position.
		if(m_Minimum != value){
			m_Minimum = value;
		}
	}
	
	/// <summary>
	/// Gets or sets maximum allowed scroll value.
	/// </summary>
	public int getMaximum()
	{
		return m_Maximum;
	}
	public void setMaximum(int value)
	{
		// Does not re-clamp Position either; GetScrollPaneX and GetScrollPaneY pin a Position at
		// or above Maximum to the far end.
		if(m_Maximum != value){
			m_Maximum = value;
		}
	}
	
	/// <summary>
	/// Gets or sets scroll position/value.
	/// </summary>
	public int getPosition()
	{
		return m_Position;
	}
    public void setPosition(int value)
    {
        // Clamping runs only when the value differs from the current position. For example,
        // Minimum 0, Maximum 5 and value 9 store 5.
        if(m_Position != value){
        	//--- Clamp value to allowed range.
        	if(value < m_Minimum){
        		value = m_Minimum;
        	}
        	if(value > m_Maximum){
        		value = m_Maximum;
        	}
            m_Position = value;
        }
    }
    
    /// <summary>
    /// Gets or sets scrollbar bounds.
    /// </summary>
	public Rectangle getBounds()
	{
		return m_pBounds;
	}
	public void setBounds(Rectangle value)
	{
		// Keeps the caller's Rectangle object itself, so later changes to that object move the
		// bar.
		if(m_pBounds != value){
			m_pBounds = value;
		}
	}
}
