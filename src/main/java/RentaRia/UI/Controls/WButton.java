package RentaRia.UI.Controls;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Button control.
 */
public class WButton extends JPanel implements MouseListener,MouseMotionListener,KeyListener,FocusListener
{
	private ActionListener m_pActionListner = null; // Holds Clicked event listener.

	private boolean   m_UseStaticViewStyle = true;
	private ViewStyle m_ViewStyle          = null;

	private String m_Text = "";

	private Point m_MousePos       = new Point(-1,-1);
	private int   m_MouseModifiers = 0;

	
    /// <summary>
    /// Default constructor.
    /// </summary>
    public WButton()
    {
		// Each button gets its own ViewStyle, which supplies the fill and border colours.
		m_ViewStyle = new ViewStyle();

		// Needed so the button can take keyboard focus and receive the Space and Enter key events.
		setFocusable(true);

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addKeyListener(this);
		this.addFocusListener(this);

		setFont(new Font("SansSerif",Font.PLAIN,12));
	}


	
	/// <summary>
    /// Paints control.
    /// </summary>
    public void paintComponent(Graphics g)
    {
		Rectangle clientRect = new Rectangle(0,0,getSize().width,getSize().height);
		
		// Focus alone keeps the button highlighted, even with the mouse elsewhere.
		boolean hot = (this.hasFocus() || (clientRect.contains(m_MousePos)));

		// Counts as pressed only while the left button is the sole modifier down. Holding Shift or
		// another mouse button with it draws the unpressed look.
		DrawButton((Graphics2D)g,hot,(m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK));
	}
	
	
	/// <summary>
	/// Draw button.
	/// </summary>
	private void DrawButton(Graphics2D g,boolean hot,boolean pressed)
	{
		// One pixel smaller than the component so that draw(), which covers x to x+width, keeps
		// the right and bottom border lines visible.
		Rectangle clientRect = new Rectangle(0,0,getSize().width - 1,getSize().height - 1);

		// Fill background.
		g.setColor(m_ViewStyle.GetButtonColor(hot,pressed));
		g.fill(clientRect);

		// Draw text.
		Rectangle txtRect = new Rectangle(1,1,getSize().width - 1,getSize().height - 1);
		if(pressed){
			// Pressed text shifts 1 pixel right and 2 down, and shrinks by the same amount, so the
			// caption looks pushed in.
			txtRect = new Rectangle(txtRect.x + 1,txtRect.y + 2,txtRect.width - 1,txtRect.height - 2);
		}		
		// Set text color, depending if enabled or not.
		if(this.isEnabled()){
			g.setColor(Color.black);
		}
		else{
			g.setColor(Color.GRAY);
		}
		Paint.DrawText(g,this.getFont(),this.getText(),txtRect,HorizontalAlignment.Center);

		// Draw border.
		g.setColor(m_ViewStyle.GetBorderColor(hot));
		g.draw(clientRect);
	}

	
	/// <summary>
	/// Is called when mouse button is pressed.
	/// </summary>
	/// <param name="e">Mouse event informations.</param>
	public void mousePressed(MouseEvent e)
	{
		m_MouseModifiers = e.getModifiersEx();

		this.repaint();
	}

	
	/// <summary>
	/// Is called when mouse button is realeased.
	/// </summary>
	/// <param name="e">Mouse event informations.</param>
	public void mouseReleased(MouseEvent e)
	{
		// Cleared before the listeners run, so any repaint they cause draws the released look.
		m_MouseModifiers = 0;

		// Raised for a left button release over the button while enabled; a press dragged off
		// the button is abandoned.
		if(isEnabled() && e.getButton() == MouseEvent.BUTTON1 && contains(e.getPoint())){
			this.OnButtonClicked();
		}

		this.repaint();
	}

	
	/// <summary>
	/// Is called when mouse enters over control.
	/// </summary>
	/// <param name="e">Mouse event informations.</param>
	public void mouseEntered(MouseEvent e)
	{
		m_MousePos = e.getPoint();

		this.repaint();
	}

	
	/// <summary>
	/// Is called when mouse leaves over control.
	/// </summary>
	/// <param name="e">Mouse event informations.</param>
	public void mouseExited(MouseEvent e)
	{
		// (-1,-1) lies outside the client rectangle, which starts at 0,0, so hot then depends on
		// focus alone.
		m_MousePos = new Point(-1,-1);

		this.repaint();
	}
	
	
	/// <summary>
	/// Is called when mouse is moved.
	/// </summary>
	/// <param name="e">Mouse event informations.</param>
	public void mouseMoved(MouseEvent e)
	{
		// No repaint here. The hot look changes only on enter, exit, press, release or focus
		// events.
		m_MousePos = e.getPoint();
	}
	

	/// <summary>
	/// Not implemented.
	/// </summary>
	public void mouseClicked(MouseEvent e)
	{
	}

	
	/// <summary>
	/// Not implemented.
	/// </summary>
	public void mouseDragged(MouseEvent e)
	{
	}

	
	/// <summary>
	/// Not implemented.
	/// </summary>
	public void keyTyped(KeyEvent e)
	{
	}

	
	/// <summary>
	/// Is called when key is pressed.
	/// </summary>
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER){
			// Paints straight onto the component's graphics for immediate pressed feedback,
			// without queuing a repaint. The next regular paint replaces it.
			Graphics2D g = (Graphics2D)this.getGraphics();
			this.DrawButton(g,true,true);
			g.dispose();

			// Space clicks on release, enter clicks on press.
			if(e.getKeyCode() == KeyEvent.VK_SPACE){
			}
			else if(e.getKeyCode() == KeyEvent.VK_ENTER){
				this.OnButtonClicked();				
			}
		}
	}

	
	/// <summary>
	/// Is called when key is realeased.
	/// </summary>
	public void keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER){
			Graphics2D g = (Graphics2D)this.getGraphics();
			this.DrawButton(g,true,false);
			g.dispose();

			// Space clicks on release.
			if(e.getKeyCode() == KeyEvent.VK_SPACE){
				// Space raises Clicked on release, which is why its branch in keyPressed is empty.
				this.OnButtonClicked();
			}
		}
	}

	
	/// <summary>
	/// Is called when control gets focus.
	/// </summary>
	public void focusGained(FocusEvent e)
	{
		this.repaint();
	}

	
	/// <summary>
	/// Is called when control looses focus.
	/// </summary>
	public void focusLost(FocusEvent e)
	{
		this.repaint();
	}
	
	
	/// <summary>
    /// Gets button text.
    /// </summary>
	public String getText()
	{
		return m_Text;
	}
	
	
	/// <summary>
    /// Sets button text.
    /// </summary>
	public void setText(String value)
	{
		if(value != m_Text){
			m_Text = value;

			this.repaint();
		}
	}
	

	/// <summary>
	/// Adds specified listener to connected listeners.
	/// </summary>
	/// <param name="l">ActionListener listner.</param>
	public void addClickedListener(ActionListener l)
	{
		// AWTEventMulticaster chains listeners. The first add just stores l, and adding null
		// leaves the chain unchanged.
		m_pActionListner = AWTEventMulticaster.add(m_pActionListner,l);
	}


	/// <summary>
	/// Removes specified listener from connected listeners.
	/// </summary>
	/// <param name="l">ActionListener listner.</param>
	public void removeClickedListener(ActionListener l)
	{
		// Removing a listener that was never added leaves the chain unchanged. Removing the last
		// one leaves null.
		m_pActionListner = AWTEventMulticaster.remove(m_pActionListner,l);
	}

	
	/// <summary>
	/// Is called when button is clicked.
	/// </summary>
	private void OnButtonClicked()
	{
		// Null means no listener is attached, so no event is built.
		if(m_pActionListner != null){
			// Create event.
			ActionEvent act = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,"");
			
			// Notify listeners.
			m_pActionListner.actionPerformed(act);
		}
	}
}
