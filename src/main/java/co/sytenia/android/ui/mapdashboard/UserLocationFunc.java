/*
 * Stream mapping function bound to one ActivityListPresenter that turns each UserLocation into map
 * marker options by calling buildMarker, so the way each marker is built stays in the presenter.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.UserLocation;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;

final class UserLocationFunc implements com.annimon.stream.function.Function<UserLocation, MarkerOptions> {
  private final ActivityListPresenter controller;

  private UserLocationFunc(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static com.annimon.stream.function.Function<UserLocation, MarkerOptions> create(
      final ActivityListPresenter controller) {
    return new UserLocationFunc(controller);
  }

  @Override
  public MarkerOptions apply(final UserLocation in) {
    return controller.buildMarker(in);
  }
}
