/*
 * Click listener holding one PairConsumer; each click passes that consumer and the clicked view to
 * the fragment's static selectPassive, which decides what the consumer then receives.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

import co.sytenia.android.rx.functions.PairConsumer;

final class ViewClickListenerSecond implements View.OnClickListener {

  private final PairConsumer listener;

  private ViewClickListenerSecond(PairConsumer listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(PairConsumer listener) {
    return new ViewClickListenerSecond(listener);
  }

  @Override
  public void onClick(View view) {
      TrackerSettingsFragment.selectPassive(listener, view);
  }
}
