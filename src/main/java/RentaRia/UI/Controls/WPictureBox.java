package RentaRia.UI.Controls;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * WPictureBox.
 */
public class WPictureBox extends JPanel implements MouseListener,MouseMotionListener
{
	private boolean   m_UseStaticViewStyle = true;
	private ViewStyle m_ViewStyle          = null;
	private Image	  m_pImage        = null;
	private boolean   m_Strech        = true;
	private Point     m_MousePos       = new Point(-1,-1);
	private int       m_MouseModifiers = 0;	
	
	public WPictureBox()
	{
		m_ViewStyle = new ViewStyle();
		
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	
	/** This is main paint method of this control. This method called by graphics engine to paint control. 
	 * @param g	 Rendering context for graphics operations. 
	 * */
	public void paintComponent(Graphics g)
	{
		Rectangle clientRect = new Rectangle(0,0,this.getSize().width,this.getSize().height);
		// Hot while focused or while the last mouse point lies inside. The point (-1,-1) after
		// exit is never inside.
		boolean hot = hasFocus() || clientRect.contains(m_MousePos);
			
		this.DrawControl((Graphics2D)g,hot);
	}

	/** Draws control representation(shape) to screen.
	* @param g       Rendering context for graphics operations.
	* @param hot	 If true, control is hot tracking.
	*/
	private void DrawControl(Graphics2D g,boolean hot)
	{
		// Fill control with background color.
		g.setColor(ViewStyle.GetColorFromRgb(212,208,200));
		g.fill(new Rectangle(0,0,this.getWidth() - 1,this.getHeight() - 1));
		// Draw picture
		if(m_pImage != null){
			// Picture is aligned to client, scale image to fit client area.
			if(m_Strech){
				// Start drawing at picture box border.
				g.drawImage(m_pImage,1,1,this.getWidth() - 2,this.getHeight() - 2,this);
			}
			// Only center image
			else{
				// Horizontal align
				//   Image width smaller than screen width, align
				//   Start drawing at picture box border.
				int x = 1;
				if(m_pImage.getWidth(this) < this.getWidth() - 2){					
					// Centred only when the image is smaller, for example (100-60)/2 = 20. Larger
					// images start at 1 and are clipped.
					x = (this.getWidth() - m_pImage.getWidth(this)) / 2;				
				}
				// Vertiacal align								
				int y = 1;
				if(m_pImage.getHeight(this) < this.getHeight() - 2){					
					y = (this.getHeight() - m_pImage.getHeight(this)) / 2;				
				}
				
				g.drawImage(m_pImage,x,y,this);
			}
		}
		// Draw border
		g.setColor(m_ViewStyle.GetBorderColor(hot));
		g.draw(new Rectangle(0,0,this.getWidth() - 1,this.getHeight() - 1));
	}

	public void mouseReleased(MouseEvent e)
	{
		m_MouseModifiers = 0;
		if(this.isEnabled()){
		}
	}
	
	public void mouseClicked(MouseEvent e)
	{
	}
	
	public void mouseEntered(MouseEvent e)
	{
		m_MousePos = e.getPoint();

		this.repaint();
	}
				
	public void mouseExited(MouseEvent e)
	{
		m_MousePos = new Point(-1,-1);
		this.repaint();
	}
	
	public void mousePressed(MouseEvent e)
	{
	
	}
	
	public void mouseDragged(MouseEvent e)
	{
		
	}
	
	public void mouseMoved(MouseEvent e)
	{
		// Only the position is stored with no repaint, so the hot border changes on enter, exit or
		// another repaint.
		m_MousePos = e.getPoint();
	}
	
	public Image getImage()
	{
		return m_pImage;
	}
	
	public void setImage(Image value)
	{
		if(m_pImage != value){
			m_pImage = value;
			this.repaint();
		}
	}
	
	/**
	 * Picture autom. stretched to fit picture box area.
	 */
	public boolean getStretch()
	{
		return m_Strech;
	}
	
	public void setStrech(boolean value)
	{
		if(m_Strech != value){
			m_Strech = value;
			this.repaint();
		}
	}
}
