/*
 * Rx callback that passes each emitted Location to loadForLocation on the ActivityListPresenter it
 * was created with, holding that presenter for as long as the action is referenced.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import rx.functions.Action1;

final class LocationAction implements Action1<Location> {
  private final ActivityListPresenter controller;

  private LocationAction(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Action1<Location> create(final ActivityListPresenter controller) {
    return new LocationAction(controller);
  }

  @Override
  public void call(final Location location) {
    controller.loadForLocation(location);
  }
}
