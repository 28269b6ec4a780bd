package co.sytenia.android.activity;

import java.util.List;

/**
 * Logs how many cached activities pass through. It requires a List, and the value is not changed.
 */
final class LogCachedActivitiesAction implements rx.b.b_2 {
  private static final LogCachedActivitiesAction INSTANCE = new LogCachedActivitiesAction();

  private LogCachedActivitiesAction() {}

  public static rx.b.b_2 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ActivityRepository.logCachedActivities((List) o);
  }
}
