/*
 * Rx function bound to one ActivityListPresenter. For each pair of an activity list and a user
 * location list, it emits the Boolean that hasStaleData returns for that pair, unchanged.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;
import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.util.Tuple;

import rx.functions.Func1;

import java.util.List;

final class MapDashboardResultFunc implements Func1<Tuple<List<Activity>, List<UserLocation>>, Boolean> {
  private final ActivityListPresenter controller;

  private MapDashboardResultFunc(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Func1<Tuple<List<Activity>, List<UserLocation>>, Boolean> create(
      final ActivityListPresenter controller) {
    return new MapDashboardResultFunc(controller);
  }

  @Override
  public Boolean call(final Tuple<List<Activity>, List<UserLocation>> in) {
    return controller.hasStaleData(in);
  }
}
