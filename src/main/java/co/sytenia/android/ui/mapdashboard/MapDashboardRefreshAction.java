package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action0;

/**
 * Wraps markLocationsLoaded as an Rx Action0; holds the presenter strongly while the subscription
 * holds it.
 */
final class MapDashboardRefreshAction implements Action0 {
  private final ActivityListPresenter controller;

  private MapDashboardRefreshAction(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Action0 create(final ActivityListPresenter controller) {
    return new MapDashboardRefreshAction(controller);
  }

  @Override
  public void call() {
    controller.markLocationsLoaded();
  }
}
