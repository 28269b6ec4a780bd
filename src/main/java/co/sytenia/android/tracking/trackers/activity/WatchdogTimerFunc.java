/*
 * flatMap step that turns each true availability value into the activity-updates stream from
 * ActivityTracker.watchdogTimer. Each further true value opens another stream, merged with the
 * earlier ones.
 */
package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.functions.Func1;
import rx.Observable;

final class WatchdogTimerFunc implements Func1<Boolean, Observable<ActivityRecognitionResult>> {
  private final ActivityTracker tracker;

  private WatchdogTimerFunc(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Func1<Boolean, Observable<ActivityRecognitionResult>> of(ActivityTracker tracker) {
    return new WatchdogTimerFunc(tracker);
  }

  @Override
  public Observable<ActivityRecognitionResult> call(Boolean active) {
    return tracker.watchdogTimer(active);
  }

}
