package RentaRia.UI.Controls;

/**
 * Left and Right use the same values as HorizontalAlignment.Left and HorizontalAlignment.Right, 2
 * and 3.
 */
public class LeftRight
{
	/// <summary>
	/// Left.
	/// </summary>
	public static final int Left = 2;
	/// <summary>
	/// Right.
	/// </summary>
	public static final int Right = 3;


}
