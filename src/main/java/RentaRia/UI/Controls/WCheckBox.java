package RentaRia.UI.Controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Checkbox control.
 */
public class WCheckBox extends JPanel implements FocusListener,KeyListener,MouseListener,MouseMotionListener
{
	private boolean   m_UseStaticViewStyle = true;
	private ViewStyle m_ViewStyle          = null;
	private boolean   m_Checked            = false;
	private boolean   m_ReadOnly           = false;
	private int       m_CheckAreaAlign     = HorizontalAlignment.Left;
	private Point     m_MousePos           = new Point(-1,-1);
	private int       m_MouseModifiers     = 0;
	
	
    /**
	 * Default constructor.
	 */
	public WCheckBox()
	{
		m_ViewStyle = new ViewStyle();
		
		// Needed for keyboard focus so Space can toggle.
		this.setFocusable(true);
		// Only the check square is painted, so the control is non-opaque and Swing paints the
		// parent behind the rest.
		this.setOpaque(false);
		// Matches the 12x12 check square.
		this.setMinimumSize(new Dimension(12,12));

		this.addFocusListener(this);
		this.addKeyListener(this);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}
	
	
	/// <summary>
    /// Paint's control.
    /// </summary>
    public void paintComponent(Graphics g)
    {
		Rectangle clientRect = new Rectangle(0,0,getSize().width,getSize().height);
		
		// Focus alone keeps the border highlighted.
		boolean hot = (this.hasFocus() || (clientRect.contains(m_MousePos)));

		DrawControl((Graphics2D)g,hot);
	}
	
	
	/// <summary>
	/// Paints control.
	/// </summary>
	/// <param name="g">Surface for control paints.</param>
    private void DrawControl(Graphics2D g,boolean hot)
    {
		// Draw check area.
		g.setColor(m_ViewStyle.GetEditColor(getReadOnly(),this.isEnabled(),hasFocus()));
		g.fill(this.getCheckRect());
		if(m_Checked){	            
			g.setColor(Color.BLACK);
			// Seven 3-pixel vertical strokes from x+3 to x+9 form the tick. The lowest is at x+5
			// (y+7 to y+9).
			g.drawLine(getCheckRect().x + 3,getCheckRect().y + 5,getCheckRect().x + 3,getCheckRect().y + 5 + 2);
			g.drawLine(getCheckRect().x + 4,getCheckRect().y + 6,getCheckRect().x + 4,getCheckRect().y + 6 + 2);
			g.drawLine(getCheckRect().x + 5,getCheckRect().y + 7,getCheckRect().x + 5,getCheckRect().y + 7 + 2);
			g.drawLine(getCheckRect().x + 6,getCheckRect().y + 6,getCheckRect().x + 6,getCheckRect().y + 6 + 2);
			g.drawLine(getCheckRect().x + 7,getCheckRect().y + 5,getCheckRect().x + 7,getCheckRect().y + 5 + 2);
			g.drawLine(getCheckRect().x + 8,getCheckRect().y + 4,getCheckRect().x + 8,getCheckRect().y + 4 + 2);
			g.drawLine(getCheckRect().x + 9,getCheckRect().y + 3,getCheckRect().x + 9,getCheckRect().y + 3 + 2);
		}

		// Draw border.
		g.setColor(m_ViewStyle.GetBorderColor(hot));
		g.draw(getCheckRect());
	}

	
    /**
	 * Is called when control gets focus.
	 */
	public void focusGained(FocusEvent e)
	{
		this.repaint();
	}

	
	/**
	 * Is called when control loses focus.
	 */
	public void focusLost(FocusEvent e)
	{
		this.repaint();
	}

	
	/**
	 * Not implemented.
	 */
	public void keyPressed(KeyEvent e)
	{
	}
	
	
	/**
	 * Not implemented.
	 */
	public void keyTyped(KeyEvent e)
	{
	}

	
	/**
	 * Is called when key is realeased.
	 */
	public void keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_SPACE && isEnabled() && !m_ReadOnly){
			// Toggles first so OnCheckedChanged sees the new state. Space acts only on release,
			// and only while enabled and not read-only.
			this.ToggleChecked();
			this.OnCheckedChanged();
		}
	}
	
	
	/**
	 * Is called when mouse button is pressed.
	 * @param e Mouse event informations.				 
	 */
	public void mousePressed(MouseEvent e)
	{
		m_MouseModifiers = e.getModifiersEx();
		
		this.repaint();
	}
	

	/**
	 * Is called when mouse button is released.
	 * @param e Mouse event informations.				 
	 */
	public void mouseReleased(MouseEvent e)
	{
		m_MouseModifiers = 0;
		
		// A left button release over the control toggles it while enabled and not read-only; a
		// press dragged off it is abandoned.
		if(isEnabled() && !m_ReadOnly && e.getButton() == MouseEvent.BUTTON1 && contains(e.getPoint())){
			// ToggleChecked does the repaint.
			this.ToggleChecked();
			this.OnCheckedChanged();
		}
	}

	
	/**
	 * Is called when mouse enters over the control.
	 * @param e Mouse event informations.			 
	 */
	public void mouseEntered(MouseEvent e)
	{
		m_MousePos = e.getPoint();

		this.repaint();
	}
	

	/**
	 * Is called when mouse leaves over the control.
	 */
	public void mouseExited(MouseEvent e)
	{
		// (-1,-1) is outside the control, so hot then depends on focus alone.
		m_MousePos = new Point(-1,-1);
		
		this.repaint();
	}

	
	/**
	 * Is called when mouse is moved over control.
	 * @param e Mouse event informations.				 
	 */
	public void mouseMoved(MouseEvent e)
	{
		m_MousePos = e.getPoint();
	}
	

	/**
	 * Not implemented.
	 * @param e Mouse event informations.				 
	 */
	public void mouseClicked(MouseEvent e)
	{
	}

	
	/**
	 * Not implemented.
	 */
	public void mouseDragged(MouseEvent e)
	{
	}
	
	
	/**
	 * Toggles checkbox state.
	 */
	public void ToggleChecked()
	{
		if(m_Checked){
			m_Checked = false;
		}
		else{
			m_Checked = true;
		}

		this.repaint();
	}
	
	
	/**
	 * Gets wheater checkbox is checked.
	 */
	public boolean getChecked()
	{
		return m_Checked;
	}
	
	
	/**
	 * Sets wheather checkbox is checked.
	 */
	public void setChecked(boolean value)
	{
		// Repaints only on an actual change. Unlike user input, this does not call
		// OnCheckedChanged.
		if(m_Checked != value){
			m_Checked = value;

			this.repaint();
		}
	}
	
	
	/**
	 * Gets if control is read only.
	 */
	public boolean getReadOnly()
	{
		return m_ReadOnly;
	}
	
	
	/**
	 * Sets if control is read only.
	 */
	public void setReadOnly(boolean value)
	{
		if(m_ReadOnly != value){
			m_ReadOnly = value;
		}
	}
	
	
	/**
	 * Gets check area align.
	 */
	public int getCheckAreaAlign()
	{
		return m_CheckAreaAlign;
	}
	
	
	/**
	 * Sets check area align.
	 */
	public void setCheckAreaAlign(int value)
	{
		if(m_CheckAreaAlign != value){
			m_CheckAreaAlign = value;

			this.repaint();
		}
	}
	
	
	/** 
	 * Gets checkbox rectangle.
	 */
	private Rectangle getCheckRect()
	{
		switch(m_CheckAreaAlign){
			case HorizontalAlignment.Center:
				// Centered example: a 40x20 control gives the square at (14,4).
				return new Rectangle((this.getWidth() - 12)/2,(this.getHeight() - 12)/2,12,12);

			case HorizontalAlignment.Left:
				// Vertically centered. A 20-pixel-high control gives y 4.
				return new Rectangle(0,(this.getHeight() - 12)/2,12,12);

			case HorizontalAlignment.Right:
				// draw() covers one pixel past the width, so x = width-13 puts the right border
				// line at width-1, the last visible column.
				return new Rectangle(this.getWidth() - 13,(this.getHeight() - 12)/2,12,12);                        
		}

		// Align values other than Center, Left and Right give no rectangle.
		return null;
	}
	
	
	/**
	 * Is called when checkbox checked values is changed. Inherited class can 
	 * override this method for own use.				 
	 */
	protected void OnCheckedChanged()
	{
	}
}
