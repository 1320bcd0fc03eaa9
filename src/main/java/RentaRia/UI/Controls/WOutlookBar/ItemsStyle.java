package RentaRia.UI.Controls.WOutlookBar;

/**
 * <b>ItemsStyle</b> enumerator specifies items draw style.
 */
public class ItemsStyle
{
    /// <summary>
    /// Full select styled items.
    /// </summary>
    public static final int FullSelect = 1;

    /// <summary>
    /// Iocn select styled items.
    /// </summary>
    public static final int IconSelect = 2;

    /// <summary>
    /// Small icon styled items.
    /// </summary>
    public static final int SmallIcon = 4;

    /// <summary>
    /// Default items style used right now.
    /// </summary>
    public static final int UseDefault = 7;
}
