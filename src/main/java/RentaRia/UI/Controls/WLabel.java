/*
 * Paints one string three times: first at a 2-pixel offset in the shadow color, then at a 1-pixel
 * offset in the 3D color, then in place in the text color, so the text looks raised. The text and
 * alignment setters repaint only when the value changes.
 */
package RentaRia.UI.Controls;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * WLabel.
 */
public class WLabel extends JPanel
{
	private boolean   m_UseStaticViewStyle = true;
	private ViewStyle m_ViewStyle          = null;
	private String    m_Text               = "";
	/**
	 * Passed unchanged to Paint.DrawText for all three passes, so the shadow copies line up with
	 * the text.
	 */
	private int       m_TextAlign          = HorizontalAlignment.Center;

	
	public WLabel()
	{
		m_ViewStyle = new ViewStyle();
		this.setFont(new Font("SansSerif",Font.PLAIN,10));
		// The label never takes keyboard focus, so focus traversal passes over it.
		this.setFocusable(false);
	}

	public void paintComponent(Graphics g)
	{
		// All three passes use the full component size and differ only in origin.
		Rectangle txtRect = new Rectangle(0,0,this.getWidth(),this.getHeight());
		// Draw shadow effect.
		g.setColor(m_ViewStyle.getTextShadowColor());
		Rectangle sRect = new Rectangle(txtRect.x + 2,txtRect.y + 2,txtRect.width,txtRect.height);
		Paint.DrawText((Graphics2D)g,this.getFont(),this.getText(),sRect,m_TextAlign);
		// Draw darkerColor.
		g.setColor(m_ViewStyle.getText3DColor());
		Rectangle dRect = new Rectangle(txtRect.x + 1,txtRect.y + 1,txtRect.width,txtRect.height);
		Paint.DrawText((Graphics2D)g,this.getFont(),this.getText(),dRect,m_TextAlign);
		// Draw text.		
		g.setColor(m_ViewStyle.getTextColor());
		Paint.DrawText((Graphics2D)g,this.getFont(),this.getText(),txtRect,m_TextAlign);	
	}
	
	/** Gets current text string.*/
	public String getText()
	{
		return m_Text;
	}
	
	/** Sets current text string.*/
	public void setText(String value)
	{
		if(m_Text != value){			
			m_Text = value;
			this.repaint();
		}
	}
	
	/** 
	 * Gets text align.
	 */
	public int getTextAlign()
	{
		return m_TextAlign;
	}
	
	/**
	 * Sets text align.
	 */
	public void setTextAlign(int value)
	{
		if(m_TextAlign != value){
			m_TextAlign = value;
			this.repaint();
		}
	}
}
