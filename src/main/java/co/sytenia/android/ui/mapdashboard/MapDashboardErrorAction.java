/*
 * Stateless Rx error callback that only hands each Throwable to
 * ActivityListPresenter.logLocationError; getInstance returns one shared instance.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class MapDashboardErrorAction implements Action1<Throwable> {
  private static final MapDashboardErrorAction instance = new MapDashboardErrorAction();

  private MapDashboardErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(final Throwable in) {
    ActivityListPresenter.logLocationError(in);
  }
}
