/*
 * Consumer bound to one tab. Given the host activity as a TabSelectionListener, it reports that
 * tab's scope through TabPagerListener.notifySelected, and is used when a reselect leaves the
 * panel expanded.
 */
package co.sytenia.android.ui.mapdashboard;

import android.support.design.widget.TabLayout;

import co.sytenia.android.rx.functions.ValueConsumer;

final class TabSelectedConsumer implements ValueConsumer {
  private final TabLayout.Tab tab;

  private TabSelectedConsumer(final TabLayout.Tab tab) {
    this.tab = tab;
  }

  public static ValueConsumer create(final TabLayout.Tab tab) {
    return new TabSelectedConsumer(tab);
  }

  @Override
  public void accept(final Object in) {
    TabPagerListener.notifySelected(tab, (TabSelectionListener) in);
  }
}
