package RentaRia.UI.Control.WGrid;

import RentaRia.UI.Controls.HorizontalAlignment;
import RentaRia.UI.Controls.Paint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class WTextEditor extends JPanel
{
	protected Row     m_pRow      = null;
    private JTextField m_pTextEdit = null;


    public WTextEditor()
	{
    	// Embedded field used to edit cell text; it is placed at the panel's top-left corner. No
    	// layout manager, so the size that Edit gives it holds.
    	setLayout(null);
    	m_pTextEdit = new JTextField();
    	m_pTextEdit.setLocation(0,0);
    	m_pTextEdit.setBorder(null);
    	
    	add(m_pTextEdit);    	
	}
	
	    
	/// <summary>
	/// Paints cell text, white when selected and black otherwise.
	/// </summary>
	public void Paint(Graphics2D g,String text,Rectangle cellBounds,boolean selected)
	{
		// White text when selected, black text otherwise.
		if(selected){
			g.setColor(Color.WHITE);
		}
		else{
			g.setColor(Color.BLACK);
		}
		Paint.DrawText(g,getFont(),text,cellBounds,HorizontalAlignment.Center);		
	}
	
	
	/// <summary>
	/// Setups editor and starts editing.
	/// </summary>
	public void Edit(String text)
	{
		// The field is resized to the panel each time editing starts, so it follows the panel's
		// current size.
		m_pTextEdit.setSize(getSize());
		m_pTextEdit.setText(text);
		m_pTextEdit.grabFocus();
		// All text is selected so typing replaces the old value.
		m_pTextEdit.selectAll();
	}
}
