package co.sytenia.android.tracking.trackers.activity;

import rx.functions.Action1;

/**
 * Any stream error reaches onError, which stops the tracker.
 */
final class ErrorHandler2 implements Action1<Throwable> {
  private final ActivityTracker tracker;

  private ErrorHandler2(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<Throwable> of(ActivityTracker tracker) {
    return new ErrorHandler2(tracker);
  }

  @Override
  public void call(Throwable t) {
    tracker.onError(t);
  }
}
