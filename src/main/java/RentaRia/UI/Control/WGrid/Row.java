/*
 * Wraps one data record for the grid, along with its painted bounds, its row height and an
 * optional detail view. GetValue reads cells only from String[] records.
 */
package RentaRia.UI.Control.WGrid;

import java.awt.Rectangle;

public class Row
{
	private int              m_RowHeight = 0;
	private Rectangle        m_pBounds   = new Rectangle(-1,-1,0,0);
	private Object           data        = null;
	private WGridTableView   m_pTableView = null;


	public Row(Object row)
	{
		data = row;
	}
	
	
	/**
	 * Returns the element at index col only for a String[] record with col in range. Any other
	 * record type or index gives an empty string; for example, col 5 of a three-element array
	 * returns "".
	 */
	public String GetValue(int col)
	{
		Class dataClass = data.getClass();
		if(dataClass == String[].class)
		{
			String[] arr = (String[])data;
			if(col > -1 && col < arr.length){
				return arr[col];
			}
		}

		return "";
	}
	
	public void Hide()
	{
		m_pBounds = new Rectangle(-1,-1,0,0);
		if(m_pTableView != null){
			m_pTableView.setBounds(new Rectangle(-1,-1,1,1));
		}
	}
	
	public Object getRowSource()
	{
		return data;
	}
	
	public int getRowHeight()
	{
		return m_RowHeight;
	}
	public void setRowHeight(int value)
	{
		m_RowHeight = value;
	}
	
	public Rectangle getBounds()
	{
		return m_pBounds;
	}
	public void setBounds(Rectangle value)
	{
		m_pBounds = value;
	}
	
	public Rectangle getRowBounds()
	{
	    // Uses the stored bounds when their height equals the row height. Otherwise it returns a
	    // new rectangle with the same position and width and the row height.
	    if(m_RowHeight == m_pBounds.height){
	        return m_pBounds;
	    }
	    else{
	        return new Rectangle(m_pBounds.x,m_pBounds.y,m_pBounds.width,m_RowHeight);
	    }
	}
	
	public int getY()
	{
		return m_pBounds.y;
	}
	
	public WGridTableView getDetailView()
	{
		return m_pTableView;
	}
	public void setDetailView(WGridTableView value)
	{
		m_pTableView = value;
	}
}
