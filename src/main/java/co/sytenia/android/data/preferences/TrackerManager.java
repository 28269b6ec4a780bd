/*
 * Creates one TrackerManager per process on first use, bound to the application Context.
 * Subsequent calls ignore their Context and return the same instance for TRACKER preference
 * access.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackerManager extends TrackerStore {

  private static TrackerManager instance;

  private Context appContext;

  private TrackerManager(Context context) {
    appContext = context;
  }

  public static TrackerManager getInstance(Context context) {
    if (instance == null)  {
      OnViewChangedNotifier previousScope1 = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
      instance = new TrackerManager(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    // Sets the context that TrackerStore.getContext hands to PreferenceStore; it must run before
    // any load or save.
    context = appContext;
  }
}
