/*
 * Consumer bound to one tab that casts its argument to TabSelectionListener and reports the tab's
 * scope through notifyUnselected; TabPagerListener uses it after a tab is selected.
 */
package co.sytenia.android.ui.mapdashboard;

import android.support.design.widget.TabLayout;

import co.sytenia.android.rx.functions.ValueConsumer;

final class TabUnselectedConsumer implements ValueConsumer {
  private final TabLayout.Tab tab;

  private TabUnselectedConsumer(final TabLayout.Tab tab) {
    this.tab = tab;
  }

  public static ValueConsumer create(final TabLayout.Tab tab) {
    return new TabUnselectedConsumer(tab);
  }

  @Override
  public void accept(final Object in) {
    TabPagerListener.notifyUnselected(tab, (TabSelectionListener) in);
  }
}
