/*
 * Creates one process-wide AdminSettingsManager on first use, holding the application Context
 * rather than the caller's, and sets the store's context. Every later call returns that instance,
 * whatever Context it passes.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminSettingsManager extends AdminSettingsStore {

  private static AdminSettingsManager instance;

  private Context appContext;

  private AdminSettingsManager(Context context) {
    appContext = context;
  }

  public static AdminSettingsManager getInstance(Context context) {
    if (instance == null)  {
      OnViewChangedNotifier previousScope1 = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
      instance = new AdminSettingsManager(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    // Fills the context that AdminSettingsStore.getContext returns; preference access depends on
    // this having run first.
    context = appContext;
  }
}
