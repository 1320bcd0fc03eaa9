package RentaRia.UI.Controls;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

/**
 * Helper methods shared by the controls.
 */
public class Utils
{
	/// <summary>
	/// Gets if the keyboard focus owner is the specified component or lies inside it.
	/// </summary>
	/// <param name="c">Component to check.</param>
	public static boolean ContainsFocus(Component c)
	{
		// This is null when no window of this application owns the focus; the method then returns
		// false.
		Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

		// This is also true when the focus owner is c itself.
		return focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner,c);
	}
}
