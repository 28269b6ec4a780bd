/*
 * Creates one process-wide DatabaseManager on first use, bound to the application Context, and
 * then fills the inherited context and builds the database helper. Later calls return that same
 * instance and ignore their Context argument.
 */
package co.sytenia.android.data.activity;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DatabaseManager extends DatabaseHolder {
  private static DatabaseManager instance;

  private Context appContext;

  private DatabaseManager(Context context) {
    appContext = context;
  }

  public static DatabaseManager getInstance(Context context) {
    if (instance == null)  {
      OnViewChangedNotifier previousScope1 = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
      instance = new DatabaseManager(context.getApplicationContext());
      instance.initialize();
      OnViewChangedNotifier.replaceNotifier(previousScope1);
    }
    return instance;
  }

  private void initialize() {
    // context must be assigned before createHelper, which passes it to ActivityDatabase; in the
    // reverse order the helper would receive null.
    context = appContext;
    createHelper();
  }
}
