/*
 * Rx function bound to one ActivityListPresenter that passes each activity list to
 * filterActivities and emits its result, typed only as Object, so downstream steps must cast it.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;

import rx.functions.Func1;

import java.util.List;

final class MarkersListFunc implements Func1<List<Activity>, Object> {
  private final ActivityListPresenter controller;

  private MarkersListFunc(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Func1<List<Activity>, Object> create(final ActivityListPresenter controller) {
    return new MarkersListFunc(controller);
  }

  @Override
  public Object call(final List<Activity> in) {
    return controller.filterActivities(in);
  }
}
