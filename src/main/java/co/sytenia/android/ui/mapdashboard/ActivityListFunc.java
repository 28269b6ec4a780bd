/*
 * Rx function that passes an activity list to the bound repository's addLocationPoints and emits
 * that call's result unchanged. create binds the repository once for each instance, so each
 * function works only against the repository it was given.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.model.Activity;

import rx.functions.Func1;

import java.util.List;

final class ActivityListFunc implements Func1<List<Activity>, Object> {
  private final ActivityRepository manager;

  private ActivityListFunc(ActivityRepository manager) {
    this.manager = manager;
  }

  public static Func1<List<Activity>, Object> create(ActivityRepository manager) {
    return new ActivityListFunc(manager);
  }

  @Override
  public Object call(final List<Activity> list) {
    return manager.addLocationPoints(list);
  }
}
