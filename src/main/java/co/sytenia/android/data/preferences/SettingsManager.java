/*
 * Creates one SettingsManager per process on the first getInstance call and holds the application
 * Context rather than the caller's. Each later call returns that instance unchanged.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsManager extends SettingsStore {

  private static SettingsManager instance;

  private Context appContext;

  private SettingsManager(Context context) {
    appContext = context;
  }

  public static SettingsManager getInstance(Context context) {
    if (instance == null)  {
      OnViewChangedNotifier previousScope1 = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
      instance = new SettingsManager(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    // Supplies the context that SettingsStore.getContext returns; without it, opening the SETTINGS
    // preferences would fail.
    context = appContext;
  }
}
