package RentaRia.UI.Controls;

/**
 * Int codes for edit modes. The values 0, 2 and 4 are distinct, so a mode can be compared directly
 * as an int.
 */
public class EditStyle
{
	/// <summary>
	/// Actual control is read-only.
	/// </summary>
	public static final int ReadOnly = 0;

	/// <summary>
	/// Actual control is selectable.
	/// </summary>
	public static final int Selectable = 2;

	/// <summary>
	/// Actual control can be edited.
	/// </summary>
	public static final int Editable = 4;
}
