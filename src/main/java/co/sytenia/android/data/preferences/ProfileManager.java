/*
 * Creates one ProfileManager per process on first call and binds it to the application Context.
 * Later calls ignore their argument and return the same instance, whose context feeds
 * ProfileStore.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileManager extends ProfileStore {

  private static ProfileManager instance;

  private Context appContext;

  private ProfileManager(Context context) {
    appContext = context;
  }

  public static ProfileManager getInstance(Context context) {
    if (instance == null)  {
      OnViewChangedNotifier previousScope1 = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
      instance = new ProfileManager(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    // Must run before any read or write, since getContext returns this field to open the
    // USER_PROFILE preferences.
    context = appContext;
  }
}
