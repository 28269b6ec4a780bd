/*
 * Error callback for the blocking user load in cacheActivities. It logs the throwable with its
 * message, so a failed user load is reported in the log instead of being rethrown.
 */
package co.sytenia.android.activity;

final class LogUserLoadErrorAction implements rx.functions.Action1 {
  private static final LogUserLoadErrorAction INSTANCE = new LogUserLoadErrorAction();

  private LogUserLoadErrorAction() {}

  public static rx.functions.Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ActivityRepository.logUserLoadError((Throwable) o);
  }
}
