/*
 * Rx callback bound to one ActivityListPresenter that hands each pair of an activity list and a
 * user location list to renderMarkers.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;
import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.util.Tuple;

import rx.functions.Action1;

import java.util.List;

final class MapDashboardStateAction implements Action1<Tuple<List<Activity>, List<UserLocation>>> {
  private final ActivityListPresenter controller;

  private MapDashboardStateAction(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Action1<Tuple<List<Activity>, List<UserLocation>>> create(
      final ActivityListPresenter controller) {
    return new MapDashboardStateAction(controller);
  }

  @Override
  public void call(final Tuple<List<Activity>, List<UserLocation>> in) {
    // The raw Tuple cast drops the generic types, so renderMarkers receives the pair without
    // compile-time checks of its element types.
    controller.renderMarkers((Tuple) in);
  }
}
