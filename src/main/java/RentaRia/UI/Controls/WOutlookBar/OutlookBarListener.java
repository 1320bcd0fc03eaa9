package RentaRia.UI.Controls.WOutlookBar;

import java.util.EventListener;

/**
 * <b>OutlookBarListener</b>  interface defines the methods that must implement
 * <b>WOutlookBar</b> events listeners.
 */
public interface OutlookBarListener extends EventListener
{
	/// <summary>
	/// This method is called when Bar hitted with mousedown or keydown on it.
	/// </summary>
	/// <param name="sender">The source of the event.</param>
	/// <param name="bar">Bar which was clicked.</param>
	public void BarClicked(Object sender, Bar bar);

    /// <summary>
    /// This method is called when Item hitted with mousedown or keydown on it.
    /// </summary>
    /// <param name="sender">The source of the event.</param>
    /// <param name="item">Item which was clicked.</param>
    public void ItemClicked(Object sender, Item item);
}
