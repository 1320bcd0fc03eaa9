/*
 * Draws an edit frame with an up/down button pair on the east or west edge, and turns left-button
 * releases over those buttons into calls to the OnUpButtonClicked and OnDownButtonClicked hooks.
 * The mouse position is kept in this control's coordinates, so hover colors and hit tests use the
 * same point. Subclasses that add an editor get mouse events from it and place it in getEditRect
 * through SizeChanged, which paint calls. Button geometry is recomputed on each call from the
 * current size, alignment and visibility.
 */
package RentaRia.UI.Controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * WSpinEdit implements spin edit control.
 */
public class WSpinEdit extends JPanel implements MouseListener,MouseMotionListener
{	
	protected boolean    m_UseStaticViewStyle     = true;
	protected ViewStyle  m_ViewStyle              = null;	
    /**
     * Only EAST is tested; any other value puts the buttons on the left.
     */
    private int          m_SpinnersAlign          = SwingConstants.EAST;
    private boolean      m_SpinnersVisible        = true;
    private int          m_ButtonWidth            = 14;
	private Point        m_MousePos               = new Point(-1,-1);	
	/**
	 * Filled on press and cleared on release; buttons look pressed only when this equals
	 * BUTTON1_DOWN_MASK exactly, so an extra held key or button shows no press.
	 */
	private int          m_MouseModifiers         = 0;
	/**
	 * Which button the mouse was last over, so that mouseMoved repaints only when this changes.
	 */
	private String       m_HittedObject           = "";
	private Dimension    m_Size                   = new Dimension(0,0);	
	
	public WSpinEdit()
	{
		
		m_ViewStyle = new ViewStyle();
		
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	public void paintComponent(Graphics g)
	{
		// SizeChanged runs before Draw, so a subclass editor is placed before the frame is
		// painted.
		if(m_Size != this.getSize()){
			m_Size = this.getSize();
			SizeChanged();
		}
		Draw((Graphics2D)g);
	}
	
	protected void SizeChanged()
	{
		
	}
	
	private Rectangle getTriangleRect(Rectangle buttonRect)
	{		
		// For a 13x10 up button the triangle starts 3 px in and measures 8x5.
		return new Rectangle(buttonRect.x + 3,buttonRect.y + 3,buttonRect.width - 5,buttonRect.height - 5);		
	}
	
	private void Draw(Graphics2D g)
	{
		Rectangle clientRect = new Rectangle(0,0,this.getSize().width,this.getSize().height);
        // Hot when focus is in this control or a child, or when the mouse is over it; this sets
        // the border color.
        boolean hot = (Utils.ContainsFocus(this) || clientRect.contains(m_MousePos));

        // Draw background.
        g.setColor(m_ViewStyle.getButtonColor());
        g.fill(clientRect);
        
                
        // Draw spinners
        if(this.getSpinnersVisible()){             
        	boolean upHot   = this.getUpButtonRect().contains(m_MousePos);
        	boolean downHot = this.getDownButtonRect().contains(m_MousePos);
        	
        	// Draw up button.       
            g.setColor(m_ViewStyle.GetButtonColor(upHot,m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
            g.fill(this.getUpButtonRect());
            g.setColor(Color.BLACK);
            Paint.DrawTriangle(g,this.getTriangleRect(this.getUpButtonRect()),1);
                        
            // Draw down button
            g.setColor(m_ViewStyle.GetButtonColor(downHot,m_MouseModifiers == MouseEvent.BUTTON1_DOWN_MASK));
            g.fill(this.getDownButtonRect());
            g.setColor(Color.BLACK);
            Paint.DrawTriangle(g,this.getTriangleRect(this.getDownButtonRect()),2);
        }
        // Draw edge
        g.setColor(m_ViewStyle.GetBorderColor(hot));
        // With the spinners hidden the buttons rectangle is empty at the origin, so the three
        // lines below fall on the left border.
        g.drawRect(0,0,this.getWidth() - 1,this.getHeight() - 1);     
        
        // Draw spinners left line.
        g.drawLine((int)this.getButtonsRect().getX(),0,(int)this.getButtonsRect().getX(),this.getHeight());
        // Draw spinners right line.
        g.drawLine((int)this.getButtonsRect().getMaxX(),0,(int)this.getButtonsRect().getMaxX(),this.getHeight());
        // Draw spinners little divider line.
        g.drawLine((int)this.getButtonsRect().getX(),this.getHeight() / 2,(int)this.getButtonsRect().getMaxX(),this.getHeight() / 2);
	}

	
	public void mousePressed(MouseEvent e)
	{
		// Stores the pressed modifiers, then repaints so the buttons show as pressed.
		m_MouseModifiers = e.getModifiersEx();
		this.repaint();
	}
		
	public void mouseClicked(MouseEvent e)
	{
		
	}
	
	public void mouseDragged(MouseEvent e)
	{
		
	}
	
	public void mouseReleased(MouseEvent e)
	{
		m_MouseModifiers = 0;

		// Events of an inner text box come in its own coordinates.
		m_MousePos = SwingUtilities.convertPoint(e.getComponent(),e.getPoint(),this);
		// Spinners act on a left button release only, and not while disabled.
		if(this.isEnabled() && e.getButton() == MouseEvent.BUTTON1){
			// Up is tested first. The halves don't overlap: at height 22 the up button covers y 1
			// to 10 and the down button y 11 to 20.
			if(this.getUpButtonRect().contains(m_MousePos)){
				this.OnUpButtonClicked();
			}
			else if(this.getDownButtonRect().contains(m_MousePos)){
				this.OnDownButtonClicked();
			}
		}
		
		this.repaint();
	}
	
	public void mouseEntered(MouseEvent e)
	{
		// The position is left as it is; the next mouseMoved updates it.
		this.repaint();
	}
		
	public void mouseExited(MouseEvent e)
	{
		// (-1,-1) lies outside every button rectangle, so nothing shows as hot.
		m_MousePos = new Point(-1,-1);
		this.repaint();
	}
	
	public void mouseMoved(MouseEvent e)
	{
		// Converted because WNumericEdit's box sends its events here in box coordinates.
		m_MousePos = SwingUtilities.convertPoint(e.getComponent(),e.getPoint(),this);
		
		String hittedObject = "";
		
		if(this.getUpButtonRect().contains(m_MousePos)){
			hittedObject = "upButtons";
		}		
		else if(this.getDownButtonRect().contains(m_MousePos)){
			hittedObject = "downButtons";
		}
		
		// Each value is a string literal, and Java interns literals, so comparing references tells
		// them apart.
		if(m_HittedObject != hittedObject){
			m_HittedObject = hittedObject;
			this.repaint();
		}
	}
	
	/**
	 * Gets buttons area.
	 */
	private Rectangle getButtonsRect()
	{
		if(this.getSpinnersVisible()){
            if(m_SpinnersAlign == SwingConstants.EAST){
            	// For width 100 and height 22: x 86, y 1, size 13x20.
            	return new Rectangle(this.getWidth() - this.m_ButtonWidth,1,this.m_ButtonWidth - 1,this.getHeight() - 2);
            }
            else{
            	return new Rectangle(0,0,this.m_ButtonWidth - 1,this.getHeight() - 2);
            }
		}
        else{
        	// An empty rectangle makes both button halves empty, so no hover or release can hit
        	// them, and getEditRect takes almost the full width.
        	return new Rectangle(0,0,0,0);
        }
	}
	
	/**
	 * Gets up button area.
	 */
	private Rectangle getUpButtonRect()
	{
		Rectangle rectButton = this.getButtonsRect();
        // Upper half, with the height rounded down: at height 20 it is 10 px tall.
        Rectangle retVal = new Rectangle(rectButton.x,rectButton.y,rectButton.width,rectButton.height / 2);
        
        return retVal;
	}
	
	/**
	 * Gets down button area.
	 */
	private Rectangle getDownButtonRect()
	{
		Rectangle rectButton = this.getButtonsRect();
        // Starts one pixel below the half height and ignores the buttons' y.
        Rectangle retVal = new Rectangle(rectButton.x,(rectButton.height / 2) + 1,rectButton.width,rectButton.height / 2);
        
        return retVal;
	}
	
	/**
	 * Gets number edit area.
	 */
	protected Rectangle getEditRect()
	{
		if(m_SpinnersAlign == SwingConstants.EAST){
            // For 100x22 with spinners: 2,1,83,20; with spinners hidden the width is 96.
            return new Rectangle(2,1,this.getWidth() - this.getButtonsRect().width - 4,this.getHeight() - 2);
		}
        else{
        	// With the buttons on the west side the edit area starts 2 px past them, at x 15 for
        	// 13-px buttons.
        	return new Rectangle((int)this.getButtonsRect().getMaxX() + 2,1,this.getWidth() - this.getButtonsRect().width - 4,this.getHeight() - 2);
        }
	}
	
	/**
	 * Gets if button are visible.
	 */
	public boolean getSpinnersVisible()
	{
		return m_SpinnersVisible;
	}
	
	public void setSpinnersVisible(boolean value)
	{
		if(m_SpinnersVisible != value){
			m_SpinnersVisible = value;
			// Only repaints; a subclass editor is placed again only through SizeChanged.
			this.repaint();
		}
	}
	
	/**
	 * Gets align buttons.
	 */
	public int getSpinnersAlign()
	{
		return m_SpinnersAlign;
	}
	
	public void setSpinnersAlign(int value)
	{
		if(m_SpinnersAlign != value){
			m_SpinnersAlign = value;
			this.repaint();
		}
	}	
	
	//- Virtual methods ---------------------------------------------------
	protected void OnUpButtonClicked()
    {
                
    }

    /**
     * Like OnUpButtonClicked, an empty hook called from mouseReleased; WNumericEdit overrides both
     * to step its value.
     */
    protected void OnDownButtonClicked()
    {
                
    }	
}
