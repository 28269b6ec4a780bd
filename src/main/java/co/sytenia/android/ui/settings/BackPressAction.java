/*
 * No-argument action that calls onBackPressed on its SettingsActivity; setupViews attaches it to
 * the navigation section's touch feedback.
 */
package co.sytenia.android.ui.settings;

import co.sytenia.android.rx.functions.VoidAction;

final class BackPressAction implements VoidAction {
  private final SettingsActivity activity;

  private BackPressAction(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.onBackPressed();
  }

  public static VoidAction create(SettingsActivity activity) {
    return new BackPressAction(activity);
  }
}
