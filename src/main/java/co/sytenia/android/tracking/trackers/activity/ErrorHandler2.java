package co.sytenia.android.tracking.trackers.activity;

import rx.b.b_2;

/**
 * Any stream error reaches onError, which stops the tracker.
 */
final class ErrorHandler2 implements b_2<Throwable> {
  private final ActivityTracker tracker;

  private ErrorHandler2(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static b_2<Throwable> of(ActivityTracker tracker) {
    return new ErrorHandler2(tracker);
  }

  @Override
  public void call(Throwable t) {
    tracker.onError(t);
  }
}
