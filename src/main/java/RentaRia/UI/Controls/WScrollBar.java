package RentaRia.UI.Controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * WScrollBar implements scroll bar control.
 */
public class WScrollBar extends JPanel implements MouseListener,MouseMotionListener
{
	private ViewStyle m_ViewStyle          = null;	
	private int       m_Minimum            = 0;
	private int       m_Maximum            = 2;
	private int       m_Position           = 0;
	private Point     m_MousePos           = new Point(-1,-1);
	private int       m_MouseModifiers     = 0;
	private String    m_HittedObject       = "";
	
	public WScrollBar()
	{
		m_ViewStyle = new ViewStyle();
		
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	public void paintComponent(Graphics g)
	{
		Paint((Graphics2D)g);
	}
	
	private void Paint(Graphics2D g)
	{
		Rectangle clientRect = new Rectangle(0,0,this.getWidth(),this.getHeight());
		// Fill background.
		g.setColor(Color.LIGHT_GRAY);
		g.fill(clientRect);
		// Draw scroller
		g.setColor(Color.CYAN);
		// The thumb is 3 px narrower than the bar.
		g.fill(new Rectangle(clientRect.x,GetScrollPaneY(),clientRect.width - 3,GetScrollPaneHeight()));
		// Draw up button.
		g.setColor(m_ViewStyle.GetButtonColor(this.getDecreaseButtonRect().contains(m_MousePos),m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
		g.fill(this.getDecreaseButtonRect());
		g.setColor(Color.BLACK);
		Paint.DrawTriangle(g,this.getTriangleRect(this.getDecreaseButtonRect()),1);
		g.setColor(m_ViewStyle.GetBorderColor(this.getDecreaseButtonRect().contains(m_MousePos)));
		g.draw(this.getDecreaseButtonRect());
		// Draw down button.
		g.setColor(m_ViewStyle.GetButtonColor(this.getIncreaseButtonRect().contains(m_MousePos),m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
		g.fill(this.getIncreaseButtonRect());
		g.setColor(Color.BLACK);
		Paint.DrawTriangle(g,this.getTriangleRect(this.getIncreaseButtonRect()),2);
		g.setColor(m_ViewStyle.GetBorderColor(this.getIncreaseButtonRect().contains(m_MousePos)));
		g.draw(this.getIncreaseButtonRect());
	}
	
	private Rectangle getTriangleRect(Rectangle buttonRect)
	{		
		return new Rectangle(buttonRect.x + 4,buttonRect.y + 7,buttonRect.width - 7,buttonRect.height - 12);		
	}
	
	/**
	 * Gets scroller pane Y location.
	 */
	private int GetScrollPaneY()
	{
		// The thumb starts just below the top button, which is 18 px with its gap.
		int y = 18;		
		if(m_Position != m_Minimum){
			// Calculate possition
			if(m_Position < this.getMaximum()){
				// Integer division happens before the multiply, so the step is truncated. For
				// height 200, range 0..2 and thumb 83: (200-36-83)/2 = 40 per step. A maximum
				// equal to the minimum would divide by zero.
				y = y + ((this.getHeight() - 36 - this.GetScrollPaneHeight()) / (this.getMaximum() - m_Minimum) * (m_Position - m_Minimum));
			}
			// Last item, place scrollpane to end.
			else{
				// At or past the maximum, the thumb sits flush above the bottom button.
				y = this.getHeight() - 18 - this.GetScrollPaneHeight();
			}
		}
		return y;
	}
	
	/**
	 * Gets scroller pane height.
	 */
	private int GetScrollPaneHeight()
	{
		// The track height split by the range, for example (200-34)/2 = 83, with at least 12 px.
		int height = (this.getHeight() - 34) / (this.getMaximum() - m_Minimum);
		if(height < 12){
			height = 12;
		}
		return height;
	}
	
	public void mousePressed(MouseEvent e)
	{
		// Stored so the buttons paint pressed while the left button is down.
		m_MouseModifiers = e.getModifiersEx();
		this.repaint();
	}
	
	public void mouseClicked(MouseEvent e)
	{
		
	}
	
	public void mouseReleased(MouseEvent e)
	{
		m_MouseModifiers = 0;
				
		// A release over a button moves the position by one inside the minimum and maximum.
		// Nothing is notified except a repaint.
		if(this.getDecreaseButtonRect().contains(e.getPoint()) && m_Position > m_Minimum){
			m_Position--;
		}
		else if(this.getIncreaseButtonRect().contains(e.getPoint()) && m_Position < m_Maximum){
			m_Position ++;
		}
		
		this.repaint();
	}
	
	public void mouseDragged(MouseEvent e)
	{
		
	}
	
	public void mouseEntered(MouseEvent e)
	{
		
	}
		
	public void mouseExited(MouseEvent e)
	{
		m_MousePos = new Point(-1,-1);
		m_HittedObject = "";
		this.repaint();
	}
	
	public void mouseMoved(MouseEvent e)
	{
		m_MousePos = e.getPoint();
		
		String hittedObject = "";
		
		if(this.getDecreaseButtonRect().contains(e.getPoint())){
			hittedObject = "DecreaseButton";
		}
		else if(this.getIncreaseButtonRect().contains(e.getPoint())){
			hittedObject = "IncreaseButton";
		}
		
		// Repaints only when the hovered part changes, which keeps mouse moves cheap.
		if(!m_HittedObject.equals(hittedObject)){
			m_HittedObject = hittedObject;
			this.repaint();
		}
	}
	
	private Rectangle getDecreaseButtonRect()
	{
		return new Rectangle(0,0,17,17);
	}
	
	private Rectangle getIncreaseButtonRect()
	{
		// Same 17 px box as the top button, 18 px up from the bottom edge.
		return new Rectangle(0,this.getHeight() - 18,17,17);
	}
	
	/**
	 * Gets scroller min value.
	 */
	public int getMinimum()
	{
		return m_Minimum;
	}
	
	/**
	 * Sets scroller min value.
	 */
	public void setMinimum(int value)
	{
		if(m_Minimum != value){
			m_Minimum = value;
		}
	}
	
	/**
	 * Gets scroller max value.
	 */
	public int getMaximum()
	{
		return m_Maximum;
	}
	
	/**
	 * Sets scroller max value.
	 */
	public void setMaximum(int value)
	{
		// No repaint and no clamping of the current position.
		if(m_Maximum != value){
			m_Maximum = value;			
		}
	}
	
	/**
	 * Gets scroller current position.
	 */
	public int getPosition()
	{
		return m_Position;
	}
	
	/**
	 * Sets scroller current position.
	 */
	public void setPosition(int value)
	{
		if(m_Position != value){
			m_Position = value;
			this.repaint();
		}
	}
}
