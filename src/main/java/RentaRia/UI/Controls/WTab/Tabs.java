package RentaRia.UI.Controls.WTab;

import java.util.ArrayList;

/**
 * Untyped list of Tab items in display order; tabs repaint the parent bar when they change.
 */
public class Tabs extends ArrayList {

  protected WTabBar m_pTabBar = null;

  public Tabs(WTabBar parent) {
    m_pTabBar = parent;
  }

  /// <summary>
  /// Adds new tab item.
  /// </summary>
  /// <param name="caption">Tab item caption.</param>
  public Tab Add(String caption) {
    return Add(caption, null, -1);
  }

  /// <summary>
  /// Adds new tab item.
  /// </summary>
  /// <param name="caption">Tab item caption.</param>
  /// <param name="tag">User data.</param>
  public Tab Add(String caption, Object tag) {
    return Add(caption, tag, -1);
  }

  /// <summary>
  /// Adds new tab item.
  /// </summary>
  /// <param name="caption">Tab item caption.</param>
  /// <param name="tag">User data.</param>
  /// <param name="imageIndex">ImageList image index.</param>
  public Tab Add(String caption, Object tag, int imageIndex) {
    // Each setter fires OnItemNeedsUpdate, which repaints the bar.
    Tab tab = new Tab(this);
    tab.setText(caption);
    tab.setTag(tag);
    tab.setImageIndex(imageIndex);

    add(tab);

    return tab;
  }

}
