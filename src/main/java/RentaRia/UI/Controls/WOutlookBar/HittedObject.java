package RentaRia.UI.Controls.WOutlookBar;

/**
 * <b>HittedObject</b> enumerator holds different objects that is hittedable part of Outlook Bar control.
 */
public class HittedObject
{
    /// <summary>
    /// <b>Bar</b> hitted object.
    /// </summary>
    public static final int Bar = 1;
    /// <summary>
    /// <b>Item</b> hitted object.
    /// </summary>
    public static final int Item = 2;

    /// <summary>
    /// Up scroll button hitted object.
    /// </summary>
    public static final int UpScrollButton = 3;

    /// <summary>
    /// Down button hitted object.
    /// </summary>
    public static final int DownScrollButton = 4;

    /// <summary>
    /// No hit occured.
    /// </summary>
    public static final int None = 5;
}
