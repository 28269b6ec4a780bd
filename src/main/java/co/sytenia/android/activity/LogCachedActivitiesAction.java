/*
 * doOnNext step in getCachedActivities that logs the size of each cached list. The list must not
 * be null, because its size is read.
 */
package co.sytenia.android.activity;

import java.util.List;

final class LogCachedActivitiesAction implements rx.functions.Action1 {
  private static final LogCachedActivitiesAction INSTANCE = new LogCachedActivitiesAction();

  private LogCachedActivitiesAction() {}

  public static rx.functions.Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ActivityRepository.logCachedActivities((List) o);
  }
}
