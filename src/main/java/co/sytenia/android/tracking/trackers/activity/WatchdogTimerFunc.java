package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.b.f;
import rx.c_2;

/**
 * Maps each availability value to the stream from ActivityTracker.watchdogTimer, which ignores the
 * value.
 */
final class WatchdogTimerFunc implements f<Boolean, c_2<ActivityRecognitionResult>> {
  private final ActivityTracker tracker;

  private WatchdogTimerFunc(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static f<Boolean, c_2<ActivityRecognitionResult>> of(ActivityTracker tracker) {
    return new WatchdogTimerFunc(tracker);
  }

  @Override
  public c_2<ActivityRecognitionResult> call(Boolean active) {
    return tracker.watchdogTimer(active);
  }

}
