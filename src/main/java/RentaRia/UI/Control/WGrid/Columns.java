/*
 * Keeps Column objects in a raw list; AddColumn builds each one from the given text and width.
 */
package RentaRia.UI.Control.WGrid;

import java.util.ArrayList;

public class Columns extends ArrayList
{	
	public void AddColumn(String text)
	{
		AddColumn(text, 20);
	}
	
	public void AddColumn(String text, int width)
	{
		Column col = new Column();
		col.setText(text);
		col.setWidth(width);
		
		add(col);
	}
}
