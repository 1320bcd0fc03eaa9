package RentaRia.UI.Controls.WTab;

import java.awt.Component;
import java.util.ArrayList;

/**
 * Untyped list holding only TabPage items, kept in the same order as the tabs they wrap.
 */
public class TabPages extends ArrayList {

  private WTab m_pWTab = null;

  public TabPages(WTab parent) {
    m_pWTab = parent;
  }

  /// <summary>
  /// Adds new tab page.
  /// </summary>
  /// <param name="text">Tab text.</param>
  /// <param name="tabPage">Tab page component.</param>
  public void Add(String text, Component tabPage) {
    Add(text, tabPage, -1, null);
  }

  /// <summary>
  /// Adds new tab page.
  /// </summary>
  /// <param name="text">Tab text.</param>
  /// <param name="tabPage">Tab page component.</param>
  /// <param name="imageIndex">ImageList image index.</param>
  /// <param name="tag">User data.</param>
  public void Add(String text, Component tabPage, int imageIndex, Object tag) {
    // Creates the tab in the bar first, then its tag is replaced with the TabPage, which
    // WTab.TabChanged casts back on selection.
    Tab tab = m_pWTab.m_pTabBar.getTabs().Add(text, null, imageIndex);
    TabPage _TabPage = new TabPage(tab, tabPage);
    _TabPage.setTag(tag);
    tab.setTag(_TabPage);

    // Tabs added directly to the tab bar have no TabPage tag, and selecting one makes
    // WTab.TabChanged fail on the cast.
    add(_TabPage);
  }

}
