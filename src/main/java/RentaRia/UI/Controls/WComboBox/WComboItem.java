package RentaRia.UI.Controls.WComboBox;

public class WComboItem
{
    private String m_Text   = "";
    private Object m_Tag    = null;
    
    
    /// <summary>
    /// Default constructor.
    /// </summary>
    /// <param name="text">Item text.</param>
    public WComboItem(String text)
    {
        m_Text = text;
    }
    
    
    @Override
    public String toString()
    {
        return m_Text;
    }
    
    
    /// <summary>
    /// Gets item text.
    /// </summary>
    public String getText()
    {
        return m_Text;
    }
    /// <summary>
    /// Sets item text.
    /// </summary>
    public void setText(String value)
    {
        // This compares references rather than contents; it is only a shortcut, since assigning an
        // equal string has the same result.
        if(m_Text != value){
            m_Text = value;
        }
    }


    public Object getTag()
    {
        return m_Tag;
    }
    public void setTag(Object value)
    {
        m_Tag = value;
    }
}
