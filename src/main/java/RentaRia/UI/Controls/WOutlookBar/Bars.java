package RentaRia.UI.Controls.WOutlookBar;

import java.util.ArrayList;

/**
 * <b>Bars</b> is ArrayList class of <b class="clink">Bar</b>.
 */
public class Bars extends ArrayList
{
    private WOutlookBar m_pOutlookBar = null;


    /// <summary>
	/// Default constuctor.
	/// </summary>
	/// <param name="outlookBar">Owner OutlookBar.</param>
	public Bars(WOutlookBar outlookBar)
	{
		m_pOutlookBar = outlookBar;
	}


    ///// Public methods /////////////////////////////////////////////////////

    /// <summary>
    /// creates new Bar to Bars collection end.
    /// </summary>
    /// <param name="caption">Bar Name</param>
    public void Add(String caption)
    {
        // The bar is given this collection as owner before setText, because setText repaints
        // through it. That repaint runs before the bar is added to the list.
        Bar bar = new Bar(this);
        bar.setText(caption);

        this.add(bar);
    }


    ///// Properties /////////////////////////////////////////////////////////

    /// <summary>
    /// Gets owner <b class="clink">WOutlookBar</b>.
    /// </summary>
    public WOutlookBar getWOutlookBar()
    {
        return m_pOutlookBar;
    }
}
