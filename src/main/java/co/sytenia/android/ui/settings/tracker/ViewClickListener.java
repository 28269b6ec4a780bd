/*
 * Click listener holding one PairConsumer; each click passes that consumer and the clicked view to
 * the fragment's static selectActive, which decides what the consumer receives.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

import co.sytenia.android.rx.functions.PairConsumer;

final class ViewClickListener implements View.OnClickListener {

  private final PairConsumer listener;

  private ViewClickListener(PairConsumer listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(PairConsumer listener) {
    return new ViewClickListener(listener);
  }

  @Override
  public void onClick(View view) {
      TrackerSettingsFragment.selectActive(listener, view);
  }
}
