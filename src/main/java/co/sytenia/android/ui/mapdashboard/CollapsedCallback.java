/*
 * Stateless consumer that calls onCollapsed on the given TabSelectionListener; collapse passes the
 * shared instance to dispatchToActivity, which supplies the host activity.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.ValueConsumer;

final class CollapsedCallback implements ValueConsumer<TabSelectionListener> {
  private static final CollapsedCallback instance = new CollapsedCallback();

  private CollapsedCallback() {
  }

  public static ValueConsumer getInstance() {
    return instance;
  }

  @Override
  public void accept(final TabSelectionListener in) {
    in.onCollapsed();
  }
}
