/*
 * Static helpers that measure and draw wrapped text and filled triangles on a Graphics2D.
 * CalcTextHeight wraps text to a pixel width with a LineBreakMeasurer and adds up the line
 * heights. DrawText calls it first to centre the block vertically, then wraps the same text again
 * and draws each line aligned by a HorizontalAlignment constant. Both text methods put the
 * caller's font back afterwards, while DrawTriangle turns antialiasing on and leaves it off.
 */
package RentaRia.UI.Controls;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.util.Hashtable;

public class Paint
{
	
	/**
	 * The result is the wrapped height plus one pixel, measured with the given font set on g so
	 * the FontRenderContext and metrics match it.
	 */
	public static int CalcTextHeight(Graphics2D g,Font font,String text, int width)
	{
		int retVal = 0;

		// Set font.
		Font gFont = g.getFont();
		g.setFont(font);

		if(text.length() > 0){
			Hashtable map = new Hashtable();
			map.put(TextAttribute.SIZE,new Float(font.getSize()));
			// The font's point size is the only attribute, and DrawText builds the same string so
			// both wrap alike.
			AttributedString aStr = new AttributedString(text,map);

			// Calculate height.
			LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(aStr.getIterator(),g.getFontRenderContext());
			// Each nextLayout call takes as many characters as fit in width, so the loop ends once
			// every character has been placed on a line.
			while(lineMeasurer.getPosition() < text.length()){
				TextLayout layout = lineMeasurer.nextLayout(width);

				// An int += float truncates after each line: two lines of 14.7 give 14, then 28,
				// not 29.
				retVal += layout.getAscent() + layout.getDescent() + layout.getLeading();
			}
		}
		// Empty text takes one line height.
		else{			
			// This uses the metrics of the font set above, so an empty string still reserves one
			// line of that font.
			retVal = g.getFontMetrics().getHeight();
		}

		// Every result, empty text included, gets one extra pixel.
		retVal += 1;
		
		// Restore font.
		g.setFont(gFont);

		return retVal;
	}
	
	/**
	 * Returns the width of the text's visual bounds as one unwrapped line, truncated to int;
	 * TextLayout rejects an empty string with IllegalArgumentException.
	 */
	public static int CalcTextWidth(Graphics2D g,Font font,String text)
	{
		int retVal = 0;

		// Set font.
		Font gFont = g.getFont();
		g.setFont(font);

		TextLayout layout = new TextLayout(text,font,g.getFontRenderContext());
		retVal = (int)layout.getBounds().getWidth();
	
		// Restore font.
		g.setFont(gFont);

		return retVal;
	}

	public static void DrawText(Graphics2D g,Font font,String text,Rectangle rect,int hzAlign)
	{
		// Empty text returns before the font is changed, so nothing needs restoring.
		if(text.length() == 0){
			return;
		}

		// Set font.
		Font gFont = g.getFont();
		g.setFont(font);

		// Calculate real text height, thats mean that height has valid value
		// considering word wraping and so on...
		int textHeight = Paint.CalcTextHeight(g,font,text,rect.width);

		float drawY = (float)rect.getY();
		// ToDo: Currently always text vertical alignment = Center.
		drawY += (rect.height - textHeight) / 2;

		Hashtable map = new Hashtable();
		map.put(TextAttribute.SIZE,new Float(font.getSize()));
		AttributedString aStr = new AttributedString(text,map);
		
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(aStr.getIterator(),g.getFontRenderContext());
		while(lineMeasurer.getPosition() < text.length()){
			TextLayout layout = lineMeasurer.nextLayout((int)rect.getWidth());
											
			// drawY moves to this line's baseline before drawing, then past descent and leading
			// below.
			drawY += layout.getAscent();
			
			Rectangle2D tBounds = layout.getBounds();
			// Any hzAlign other than the three constants draws nothing for the line but still
			// advances drawY.
			switch(hzAlign){
				// left aligned
				case HorizontalAlignment.Left:
					layout.draw(g,(int)rect.getX(),drawY);break;
				// center aligned
				case HorizontalAlignment.Center:
					layout.draw(g,(float)rect.getX() + ((float)(rect.width - tBounds.getWidth()) / 2),drawY);break;	
				// right aligned	
				case HorizontalAlignment.Right:
					layout.draw(g,(float)rect.getX() + (float)(rect.width - tBounds.getWidth()),drawY);break;
			}
			drawY += layout.getDescent() + layout.getLeading();
		}

		// Restore font.
		g.setFont(gFont);
	}
	
	/// <summary>
	/// Draw triangle.
	/// </summary>
	/// <param name="g">gGraphics object.</param>
	/// <param name="rect">Triangle rectangle.</param>
	/// <param name="direction">Direction (1 up, 2 down, 3 left, 4 right).</param>
	public static void DrawTriangle(Graphics2D g,Rectangle rect,int direction)
	{		
		int x = rect.x;
		int y = rect.y;

		// Set antialasing.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		// A direction outside 1 to 4 fills nothing, yet antialiasing is still switched off below.
		switch(direction)
		{
			// Apex at top.
			case 1:
				// For a 10 by 6 rect at the origin the points are (0,6), (5,0) and (10,6).
				g.fillPolygon(new int[] {x,
									  	 x + (rect.width / 2),   
									  	 x + (rect.width)},
									  
							  new int[] {y + (rect.height),
								      	 y,
								      	 y + (rect.height)},3);
				break;
				
			// Apex at bottom.
			case 2:
				g.fillPolygon(new int[] {x,
										 x + (rect.width / 2),   
										 x + (rect.width)},

							  new int[] {y,
										 y + (rect.height),
										 y},3);
				break;
				
			// Apex at left.
			case 3:
				g.fillPolygon(new int[] {x,
										 x + (rect.width),  
										 x + (rect.width)},

							  new int[] {y + (rect.height / 2),
								         y,
								         y + (rect.height)},3);
				break;
				
			// Apex at right.
			case 4:
				g.fillPolygon(new int[] {x,
										 x + (rect.width), 
										 x},

							  new int[] {y,
								         y + (rect.height / 2),
								         y + (rect.height)},3);
				break;
		}
		
		// Disable antialasing.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
