/*
 * Stateless stream predicate that passes each Activity to ActivityListPresenter.isFarAway and
 * keeps it when that returns true; getInstance hands out one shared instance.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;

final class ActivityFilterPredicate implements com.annimon.stream.function.Predicate<Activity> {
  private static final ActivityFilterPredicate instance = new ActivityFilterPredicate();

  private ActivityFilterPredicate() {
  }

  public static com.annimon.stream.function.Predicate<Activity> getInstance() {
    return instance;
  }

  @Override
  public boolean test(final Activity in) {
    return ActivityListPresenter.isFarAway(in);
  }
}
