/*
 * Host activity callbacks for the chosen scope and for the panel expanding or collapsing.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.activity.LocationScope;

public interface TabSelectionListener {
  void selectTab(LocationScope scope);

  void onExpanded();

  void onCollapsed();
}
