/*
 * Applet that paints one line of font metrics for 12-point SansSerif: height, ascent, descent,
 * leading and maximum advance.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JApplet;

public class testFont extends JApplet
{

	public testFont()
	{
	}

	public void paint(Graphics g)
	{
		new Font("SansSerif", Font.PLAIN, 8);
		 new Font("SansSerif", Font.PLAIN, 10);
		Font f12 = new Font("SansSerif", Font.PLAIN, 12);
		new Font("SansSerif", Font.PLAIN, 14);
		g.setFont(f12);
		FontMetrics fm = g.getFontMetrics();
		
		// The y value 120 is the text baseline, not the top of the glyphs.
		g.drawString("height=" + fm.getHeight() + " acent=" + fm.getMaxAscent() + " decent=" + fm.getMaxDescent() + " leading=" + fm.getLeading() + " advance=" + fm.getMaxAdvance(),10,120);
		
	}

}
