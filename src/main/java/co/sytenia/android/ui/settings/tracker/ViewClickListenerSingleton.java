package co.sytenia.android.ui.settings.tracker;

import android.view.View;

/**
 * Needs no fragment because logDebug is static, so one shared instance serves every view.
 */
final class ViewClickListenerSingleton implements View.OnClickListener {

  private static final ViewClickListenerSingleton instance = new ViewClickListenerSingleton();

  private ViewClickListenerSingleton() {
  }

  public static View.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(View v) {
      TrackerSettingsFragment.logDebug(v);
  }
}
