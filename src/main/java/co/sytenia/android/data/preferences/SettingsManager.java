package co.sytenia.android.data.preferences;

import android.content.Context;

import org.androidannotations.api.b.c;

public final class SettingsManager extends SettingsStore {

  private static SettingsManager instance;

  private Context appContext;

  private SettingsManager(Context context) {
    appContext = context;
  }

  /**
   * Built on the first call only. Later calls ignore their context argument and return the same
   * instance.
   */
  public static SettingsManager getInstance(Context context) {
    if (instance == null)  {
      c previousScope1 = c.a((c) null);
      // Keeps the application context rather than the caller's short-lived one.
      instance = new SettingsManager(context.getApplicationContext());
      instance.initialize();
      c.a(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    context = appContext;
  }
}
