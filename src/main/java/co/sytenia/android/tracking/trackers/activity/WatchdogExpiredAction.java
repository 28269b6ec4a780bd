/*
 * Receives the single tick from the watchdog's 15-minute timer and passes it to
 * ActivityTracker.onWatchdogTimeout, which posts a still activity state.
 */
package co.sytenia.android.tracking.trackers.activity;

import rx.functions.Action1;

final class WatchdogExpiredAction implements Action1<Long> {
  private final ActivityTracker tracker;

  private WatchdogExpiredAction(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<Long> of(ActivityTracker tracker) {
    return new WatchdogExpiredAction(tracker);
  }

  @Override
  public void call(Long tick) {
    tracker.onWatchdogTimeout(tick);
  }
}
