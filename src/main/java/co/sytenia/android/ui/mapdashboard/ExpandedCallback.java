/*
 * Stateless consumer that casts its argument to TabSelectionListener and calls onExpanded; expand
 * hands it to dispatchToActivity, which only passes listener activities.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.ValueConsumer;

final class ExpandedCallback implements ValueConsumer {
  private static final ExpandedCallback instance = new ExpandedCallback();

  private ExpandedCallback() {
  }

  public static ValueConsumer getInstance() {
    return instance;
  }

  @Override
  public void accept(final Object in) {
    ((TabSelectionListener) in).onExpanded();
  }
}
