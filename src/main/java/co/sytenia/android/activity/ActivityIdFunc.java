/*
 * Stateless shared function that maps an Activity to its id field. loadCachedLocations uses it to
 * build the list of IDs for the location query's IN clause.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

final class ActivityIdFunc implements com.annimon.stream.function.Function {
  private static final ActivityIdFunc INSTANCE = new ActivityIdFunc();

  private ActivityIdFunc() {}

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ActivityRepository.getActivityId((Activity) o);
  }
}
