/*
 * Rx error callback; of binds a new handler to one ActivityTracker, and the handler keeps no state
 * beyond that reference.
 */
package co.sytenia.android.tracking.trackers.activity;

import rx.functions.Action1;

/**
 * Any stream error reaches onError, which stops the tracker.
 */
final class TrackerErrorHandler implements Action1<Throwable> {
  private final ActivityTracker tracker;

  private TrackerErrorHandler(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<Throwable> of(ActivityTracker tracker) {
    return new TrackerErrorHandler(tracker);
  }

  @Override
  public void call(Throwable t) {
    // The throwable is passed on unchanged.
    tracker.onError(t);
  }
}
