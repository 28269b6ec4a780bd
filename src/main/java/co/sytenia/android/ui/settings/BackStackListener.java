package co.sytenia.android.ui.settings;

import android.support.v4.app.ag;

/**
 * Registered in SettingsActivity.onCreate. Its callback refreshes the title and sections through
 * updateNavigation.
 */
final class BackStackListener implements ag {
  private final SettingsActivity activity;

  private BackStackListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    activity.updateNavigation();
  }

  public static ag create(SettingsActivity activity) {
    return new BackStackListener(activity);
  }
}
