/*
 * Stateless stream predicate that keeps an Activity only when its isActive() returns true;
 * getInstance hands out one shared instance.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;

final class ActiveActivityPredicate implements com.annimon.stream.function.Predicate<Activity> {
  private static final ActiveActivityPredicate instance = new ActiveActivityPredicate();

  private ActiveActivityPredicate() {

  }

  public static com.annimon.stream.function.Predicate<Activity> getInstance() {
    return instance;
  }

  @Override
  public boolean test(final Activity in) {
    return in.isActive();
  }

}
