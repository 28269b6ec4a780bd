package co.sytenia.android.tracking.trackers.activity;

import rx.b.b_2;

/**
 * Fires when the watchdog expires and posts a still event.
 */
final class WatchdogExpiredAction implements b_2<Long> {
  private final ActivityTracker tracker;

  private WatchdogExpiredAction(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static b_2<Long> of(ActivityTracker tracker) {
    return new WatchdogExpiredAction(tracker);
  }

  @Override
  public void call(Long tick) {
    tracker.onWatchdogTimeout(tick);
  }
}
