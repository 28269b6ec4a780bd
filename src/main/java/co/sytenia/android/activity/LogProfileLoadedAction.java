/*
 * Completion callback for the blocking user load in cacheActivities. It only logs, and it runs
 * after every user's cache write has returned.
 */
package co.sytenia.android.activity;

final class LogProfileLoadedAction implements rx.functions.Action0 {
  private static final LogProfileLoadedAction INSTANCE = new LogProfileLoadedAction();

  private LogProfileLoadedAction() {}

  public static rx.functions.Action0 instance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    ActivityRepository.logProfileLoaded();
  }
}
