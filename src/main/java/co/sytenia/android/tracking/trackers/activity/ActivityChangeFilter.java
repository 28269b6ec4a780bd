/*
 * Adapts ActivityTracker.isActivityChanged into an RxJava filter, so the activity pipeline drops a
 * result only when both it and the last kept result report STILL.
 */
package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.functions.Func1;

final class ActivityChangeFilter implements Func1<ActivityRecognitionResult, Boolean> {
  private final ActivityTracker tracker;

  private ActivityChangeFilter(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Func1<ActivityRecognitionResult, Boolean> of(ActivityTracker tracker) {
    return new ActivityChangeFilter(tracker);
  }

  @Override
  public Boolean call(ActivityRecognitionResult activityRecognitionResult) {
    return tracker.isActivityChanged(activityRecognitionResult);
  }
}
