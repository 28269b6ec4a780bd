/*
 * Turns each click on a view into a call to the fragment's onMotionClicked with the clicked view;
 * the private constructor leaves create as the only way to build one.
 */
package co.sytenia.android.ui.settings.tracker;

import android.view.View;

final class FragmentClickListenerH implements View.OnClickListener {

  private final TrackerSettingsFragment fragment;

  private FragmentClickListenerH(TrackerSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TrackerSettingsFragment fragment) {
    return new FragmentClickListenerH(fragment);
  }

  @Override
  public void onClick(View _view) {
      fragment.onMotionClicked(_view);
  }
}
