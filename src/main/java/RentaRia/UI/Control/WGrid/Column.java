package RentaRia.UI.Control.WGrid;

import RentaRia.UI.Controls.HorizontalAlignment;

import java.awt.Font;
import java.awt.Rectangle;

/**
 * A column element.
 */
public class Column
{
	/**
	 * Empty by default; setText stores any reference given, including null.
	 */
	private String    m_Text      = "";
	/**
	 * Alignment code passed on as a plain int; no range is checked here.
	 */
	private int       m_TextAlign = HorizontalAlignment.Right;
	/**
	 * Replaced in the constructor with a 12 point plain SansSerif font.
	 */
	private Font      m_pFont     = null;
	private boolean   m_Visible   = true;
	private boolean   m_Editable  = true;
	private int       m_Width     = 20;
	private Object    m_pTag      = null;
	/**
	 * Replaced in the constructor with the "not placed" rectangle at (-1,-1) with zero size.
	 */
	private Rectangle m_pBounds   = null;
	/**
	 * Footer text shown until a caller sets its own.
	 */
	private String    m_FootherText = "33.33";
	private int       m_FootherTextAlign = HorizontalAlignment.Right;


	/// <summary>
	/// Default constructor.
	/// </summary>
	public Column()
	{
		// Every column gets its own Font instance, so one column's font can be swapped without
		// touching the others.
		m_pFont = new Font("SansSerif",Font.PLAIN,12);

		// Negative origin and zero size mark a column that has not been laid out yet.
		m_pBounds = new Rectangle(-1,-1,0,0);
	}

	
    /// <summary>
    /// Gets or sets column text.
    /// </summary>
    public String getText()
    {
        return m_Text;
    }

    /// <summary>
    /// Gets or sets column text.
    /// </summary>
    public void setText(String value)
    {
        // Compares references, not contents, so an equal but distinct string is still stored.
        if(m_Text != value){
            m_Text = value;
        }
    }

    /// <summary>
    /// Gets or sets text alignment in column.
    /// </summary>
    public int getTextAlign()
    {
        return m_TextAlign;
    }

    /// <summary>
    /// Gets or sets text alignment in column.
    /// </summary>
    public void setTextAlign(int value)
    {
        if(m_TextAlign != value){
            m_TextAlign = value;
        }
    }

	/// <summary>
	/// Gets or sets font.
	/// </summary>
	public Font getFont()
	{
		return m_pFont;
	}

	/// <summary>
	/// Gets or sets font.
	/// </summary>
	public void setFont(Font value)
	{
		// Reference comparison; null is accepted and stored.
		if(m_pFont != value){
			m_pFont = value;
		}
	}

    /// <summary>
    /// Gets or sets if column is visible.
    /// </summary>
    public boolean getVisible()
    {
        return m_Visible;
    }

    /// <summary>
    /// Gets or sets if column is visible.
    /// </summary>
    public void setVisible(boolean value)
    {
        if(m_Visible != value){
            m_Visible = value;
        }
    }

    /// <summary>
    /// Gets or sets if columns data can be editable.
    /// </summary>
    public boolean getEditable()
    {
        return m_Editable;
    }

    /// <summary>
    /// Gets or sets if columns data can be editable.
    /// </summary>
    public void setEditable(boolean value)
    {
        if(m_Editable != value){
            m_Editable = value;
        }
    }

    /// <summary>
    /// Gets or sets column width.
    /// </summary>
    public int getWidth()
    {
        return m_Width;
    }

    /// <summary>
    /// Gets or sets column width.
    /// </summary>
    public void setWidth(int value)
    {
        // Zero and negative widths are ignored and the previous width is kept, so a column is
        // always at least 1 wide.
        if(m_Width != value && value > 0){
            m_Width = value;            
        }
    }
        
	/// <summary>
	/// Gets or sets user data.
	/// </summary>
	public Object getTag()
	{
		return m_pTag;
	}

	/// <summary>
	/// Gets or sets user data.
	/// </summary>
	public void setTag(Object value)
	{
		// Stored as given, with no change check.
		m_pTag = value;
	}

	/// <summary>
	/// Gets column bounds.
	/// </summary>
	public Rectangle getBounds()
	{
		// Returns the stored rectangle itself, so callers that mutate it change this column's
		// bounds.
		return m_pBounds;
	}

	/// <summary>
	/// Sets column bounds.
	/// </summary>
	protected void setBounds(Rectangle value)
	{
		// Only subclasses and this package may move a column; the reference is stored, not a copy.
		if(m_pBounds != value){
			m_pBounds = value;
		}
	}

    /// <summary>
	/// Gets or sets column foother text.
    /// </summary>
   public String getFootherText()
    {
        return m_FootherText;
    }

    /// <summary>
    /// Gets or sets column foother text.
    /// </summary>
    public void setFootherText(String value)
    {
        // Reference comparison, as in setText.
        if(m_FootherText != value){
            m_FootherText = value;
        }
    }

    /// <summary>
    /// Gets or sets foother text alignment in column.
    /// </summary>
    public int getFootherTextAlign()
    {
        return m_FootherTextAlign;
    }

    /// <summary>
    /// Gets or sets foother text alignment in column.
    /// </summary>
    public void setFootherTextAlign(int value)
    {
        if(m_FootherTextAlign != value){
            m_FootherTextAlign = value;
        }
    }

}
