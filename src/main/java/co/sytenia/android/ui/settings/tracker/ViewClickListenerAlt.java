/*
 * Click listener holding one PairConsumer; each click passes that consumer and the clicked view to
 * the fragment's static selectBalanced, which decides what the consumer then receives.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

import co.sytenia.android.rx.functions.PairConsumer;

final class ViewClickListenerAlt implements View.OnClickListener {

  private final PairConsumer listener;

  private ViewClickListenerAlt(PairConsumer listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(PairConsumer listener) {
    return new ViewClickListenerAlt(listener);
  }

  @Override
  public void onClick(View view) {
      TrackerSettingsFragment.selectBalanced(listener,  view);
  }
}
