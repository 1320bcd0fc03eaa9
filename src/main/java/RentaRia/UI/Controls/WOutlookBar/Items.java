package RentaRia.UI.Controls.WOutlookBar;

import java.util.ArrayList;

/**
 * <b>Items</b> is ArrayList class of <b class="clink">Item</b>.
 */
public class Items extends ArrayList
{
    private Bar m_pBar = null;


    /// <summary>
    /// Default constructor.
    /// </summary>
    /// <param name="bar">Owner Bar.</param>
    public Items(Bar bar)
    {
        m_pBar = bar;
    }


    ///// Public methods ///////////////////////////////////////////////////

    /// <summary>
    /// Creates new item and adds it to collection end.
    /// </summary>
    /// <param name="caption">Item text.</param>
    /// <param name="imageIndex">Item Image index.</param>
    public void AddItem(String caption, int imageIndex)
    {
        // The Item constructor reads the outlook bar through this collection, so the owning bar
        // must already belong to a Bars with an outlook bar. setText and setImageIndex each
        // repaint before the item is added, so the item only shows on a later repaint.
        Item item = new Item(this);
        item.setText(caption);
        item.setImageIndex(imageIndex);

        this.add(item);
    }


    ///// Properties //////////////////////////////////////////////////////

    /// <summary>
    /// Gets bar that owns this collection.
    /// </summary>
    public Bar getBar()
    {
        return m_pBar;
    }
}
