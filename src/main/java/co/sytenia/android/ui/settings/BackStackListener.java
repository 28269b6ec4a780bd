/*
 * Back stack listener registered in SettingsActivity.onCreate; each fragment back stack change
 * calls updateNavigation, so the title and header sections follow the visible screen.
 */
package co.sytenia.android.ui.settings;

import android.support.v4.app.FragmentManager;

final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
  private final SettingsActivity activity;

  private BackStackListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBackStackChanged() {
    activity.updateNavigation();
  }

  public static FragmentManager.OnBackStackChangedListener create(SettingsActivity activity) {
    return new BackStackListener(activity);
  }
}
