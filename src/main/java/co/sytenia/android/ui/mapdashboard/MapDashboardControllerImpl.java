/*
 * Concrete ActivityListPresenter built from an Android Context. The constructor fills the
 * inherited location store, activity store and context with lookups keyed by that context.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;

import co.sytenia.android.activity.ActivityServiceImpl;
import co.sytenia.android.activity.AppManager;

public final class MapDashboardControllerImpl extends ActivityListPresenter {
  private Context appContext;

  /**
   * Store the context first: injectDependencies reads appContext, so reversing these lines would
   * pass null to getInstance.
   */
  private MapDashboardControllerImpl(final Context context) {
    this.appContext = context;
    injectDependencies();
  }

  /**
   * Returns a new presenter on every call, not a shared one.
   */
  public static MapDashboardControllerImpl getInstance(Context context) {
    return new MapDashboardControllerImpl(context);
  }

  private void injectDependencies() {
    this.locationStore = AppManager.getInstance(appContext);
    this.activityStore = ActivityServiceImpl.getInstance(appContext);
    this.context = appContext;
  }
}
