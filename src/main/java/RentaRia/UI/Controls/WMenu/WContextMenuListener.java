package RentaRia.UI.Controls.WMenu;

import java.util.EventListener;

/**
 * Receives the close of a WContextMenu.
 */
public interface WContextMenuListener extends EventListener
{
	/**
	 * Is called each time the menu closes: by Hide, by a click on an item or by a click outside it.
	 */
	void ContextMenuClosed();
}
