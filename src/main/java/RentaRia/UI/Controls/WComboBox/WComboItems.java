package RentaRia.UI.Controls.WComboBox;

import java.util.ArrayList;

/**
 * The list is raw, so it accepts any object, while the combo box and popup cast every element to
 * WComboItem.
 */
public class WComboItems extends ArrayList
{    
    /// <summary>
    /// Default constructor.
    /// </summary>
    public WComboItems()
    {
        
    }
    
    
    //--- Methods -------------------------------------
    
    
    /// <summary>
    /// Adds a new item to the end of the collection.
    /// </summary>
    /// <param name="text">Text to be added.</param>
    public void Add(String text)
    {
        // Add wraps plain text in an item without a tag; the inherited add stores whatever object
        // it is given.
        super.add(new WComboItem(text));
    }   
}
