package RentaRia.UI.Controls;

/**
 * Int codes read by Paint.DrawText. A value other than these three makes it draw no text, though
 * each line still takes up height.
 */
public class HorizontalAlignment
{
	/// <summary>
	/// HorizontalAlignment.Center
	/// </summary>
	public static final int Center = 1;

	/// <summary>
	/// HorizontalAlignment.Left
	/// </summary>
	public static final int Left = 2;

	/// <summary>
	/// HorizontalAlignment.Right
	/// </summary>
	public static final int Right = 3;
}
