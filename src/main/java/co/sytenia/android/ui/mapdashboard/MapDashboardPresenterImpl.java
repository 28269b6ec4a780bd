/*
 * Concrete MapDashboardPresenter wired up from a Context. getInstance builds a new presenter on
 * each call. The constructor stores the context and then fills all six repository fields from
 * lookups keyed by it.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;

import co.sytenia.android.activity.ActivityServiceImpl;
import co.sytenia.android.activity.AppManager;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.ConnectivityMonitorImpl;
import co.sytenia.android.activity.SingletonProfileRepository;
import co.sytenia.android.activity.TrackerManager;

public final class MapDashboardPresenterImpl extends MapDashboardPresenter {

  private MapDashboardPresenterImpl(final Context context) {
    // Assigned before initDependencies because every lookup there reads this field; reversing the
    // two lines would pass null to each lookup.
    this.context = context;
    initDependencies();
  }

  public static MapDashboardPresenterImpl getInstance(Context context) {
    return new MapDashboardPresenterImpl(context);
  }

  private void initDependencies() {
    this.profileManager = SingletonProfileRepository.getInstance(context);
    this.analyticsTracker = ConnectivityMonitorImpl.getInstance(context);
    this.activityManager = ActivityServiceImpl.getInstance(context);
    this.locationTracker = TrackerManager.getInstance(context);
    this.rankingService = AppManager.getInstance(context);
    this.userManager = AppServices.redirectToSignup(context);
  }

  private Context context;
}
