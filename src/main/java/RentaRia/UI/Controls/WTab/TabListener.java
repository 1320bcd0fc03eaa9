package RentaRia.UI.Controls.WTab;

import java.util.EventListener;

/**
 * Receives selection changes from WTabBar; either tab may be null.
 */
public interface TabListener extends EventListener {

  /**
   * Called after WTabBar stores newTab, so getSelectedTab returns newTab here.
   */
  void TabChanged(Object sender, Tab newTab, Tab oldTab);

}
