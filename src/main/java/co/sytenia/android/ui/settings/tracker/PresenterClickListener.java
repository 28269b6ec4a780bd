/*
 * Turns each click on a view into a call to the fragment's onTrackingSwitchClicked with the
 * clicked view; the private constructor leaves create as the only way to build one.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {

  private final TrackerSettingsFragment fragment;

  private PresenterClickListener(TrackerSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TrackerSettingsFragment fragment) {
    return new PresenterClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
      fragment.onTrackingSwitchClicked(view);
  }
}
