package RentaRia.UI.Controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Button edit control.
 */
public class WButtonEdit extends JPanel implements MouseListener,MouseMotionListener
{
	private boolean      m_UseStaticViewStyle = true;
	protected ViewStyle  m_ViewStyle          = null;
	private int          m_ButtonAlign        = LeftRight.Right;
	private int          m_ButtonWidth        = 18;
	private Image        m_pButtonImage       = null;
	private Point        m_MousePos           = new Point(-1,-1);
	private int          m_MouseModifiers     = 0;
	private String       m_HittedObject       = "";
	private Dimension    m_Size               = new Dimension(0,0);
    
	
	/**
	 * Default constructor.
	 */
	public WButtonEdit()
	{
		m_ViewStyle = new ViewStyle();

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	
	/// <summary>
    /// Paint's control.
    /// </summary>
	public void paintComponent(Graphics g)
	{
		// m_Size starts at 0x0, so the first paint at a real size calls SizeChanged. It runs
		// before Draw so a subclass can adjust to the new size before anything is drawn.
		if(!m_Size.equals(getSize())){
			m_Size = getSize();

			SizeChanged();
		}

		Draw((Graphics2D)g);
	}

	
	/**
	 * Is called when control size changes. Inheriting class can use this
	 * methid to adjust properties which depend o control size.		 
	 */
	protected void SizeChanged()
	{
	}
	
	
	/**
	 * Gets button trianle rect.
	 */
	private Rectangle getTriangleRect(Rectangle buttonRect)
	{
		// Insets the triangle inside the button. For example, a button (82,1,17,18) gives
		// (86,8,10,6).
		return new Rectangle(buttonRect.x + 4,
						     buttonRect.y + 7,
							 buttonRect.width - 7,
							 buttonRect.height - 12);
	}
	
	
	/// <summary>
	/// Draws control to screen.
	/// </summary>
	/// <param name="g">Graphics surface.</param>
	private void Draw(Graphics2D g)
	{
		Rectangle clientRect = new Rectangle(0,0,this.getSize().width,this.getSize().height);

		// Get whether control has focus or mouse is over it.
		boolean hot = (Utils.ContainsFocus(this) || clientRect.contains(m_MousePos));
		
		// Draw background.
		g.setColor(m_ViewStyle.getButtonColor());
		g.fill(clientRect);

		// Draw button.
		boolean buttonHot = (getButtonRect().contains(m_MousePos));
		// Pressed shading needs only the left button held alone. buttonHot decides the hover
		// shade.
		g.setColor(m_ViewStyle.GetButtonColor(buttonHot,(m_MouseModifiers == InputEvent.BUTTON1_DOWN_MASK)));	
		g.fill(getButtonRect());
		
		// Draw button image or triangle.
		g.setColor(Color.BLACK);
		if(m_pButtonImage == null){
			Paint.DrawTriangle(g,getTriangleRect(getButtonRect()),2);
		}
		else{
			g.drawImage(m_pButtonImage,getButtonRect().x,getButtonRect().y,getButtonRect().width,getButtonRect().height,this);
		}

		// Draw border.
		g.setColor(m_ViewStyle.GetBorderColor(hot));
		g.drawRect(0,0,this.getWidth() - 1,this.getHeight() - 1);

		// Draw button - edit separator line.
		if(m_ButtonAlign == LeftRight.Left){
			g.drawLine((int)getButtonRect().getMaxX(),0,(int)getButtonRect().getMaxX(),this.getHeight());
		}
		else{
			g.drawLine(getButtonRect().x,0,getButtonRect().x,this.getHeight());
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
		
		// Only a left button release over the button raises a click.
		if(e.getButton() == MouseEvent.BUTTON1 && getButtonRect().contains(e.getPoint())){
			OnButtonClicked();
		}

		this.repaint();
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

		// Check mouse hitted object. 
		String hittedObject = "";
		if(getButtonRect().contains(m_MousePos)){
			hittedObject = "Button";
		}

		// If hitted object changed, repaint edit.
		if(m_HittedObject != hittedObject){
			m_HittedObject = hittedObject;

            this.repaint();
		}
	}
	

	/**
	 * Not implemented.			 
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
	 * Gets button rectangle.
	 */
	private Rectangle getButtonRect()
	{
		// Button docked right.
		if(m_ButtonAlign == LeftRight.Right){
			// Right-docked example: width 100 and button width 18 give x 82 and width 17. The
			// button fills 82..98 and leaves column 99 for the border.
			return new Rectangle(this.getWidth() - m_ButtonWidth,1,m_ButtonWidth - 1,this.getHeight() - 2);
		}
		// Button docked left.
		else{
			// Left-docked: x 1 and width 17 fill 1..17 inside the border at column 0. The
			// separator goes at getMaxX(), which is 18.
			return new Rectangle(1,1,m_ButtonWidth - 1,this.getHeight() - 2);
		}
	}

	
	/**
	 * Gets edit rectangle.
	 */
	protected Rectangle getEditRect()
	{
		// Button docked right.
		if(m_ButtonAlign == LeftRight.Right){
			// The edit area ends before the button. Width 100 gives (2,1,79,...), covering 2..80,
			// with the separator at 82.
			return new Rectangle(2,1,this.getWidth() - getButtonRect().width - 4,this.getHeight() - 2);
		}
		// Button docked left.
		else{
            // Left-docked with width 100, it starts at 20, is 79 wide and stops before the border
            // at 99.
            return new Rectangle((int)getButtonRect().getMaxX() + 2,1,this.getWidth() - getButtonRect().width - 4,this.getHeight() - 2);
		}
	}

	
	/**
	 * Gets button image. Button image has higher presedence than default triangle.
	 */
	public Image getButtonImage()
	{
		return m_pButtonImage;
	}
	
	
	/**
	 * Sets button image. Button image has higher presedence than default triangle.
	 */
	public void setButtonImage(Image value)
	{
		if(m_pButtonImage != value){
			m_pButtonImage = value;
		}
	}

	
	/**
	 * Is called when button is clicked. Inherited class can override this
	 * method for own use.		 
	 */
	protected void OnButtonClicked()
	{
	}   
}
