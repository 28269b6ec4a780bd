/*
 * Side-effect step in the activity pipeline that stores each result passing the change filter as
 * the tracker's last result, which the filter compares the next result against.
 */
package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.functions.Action1;

final class LastResultSetter implements Action1<ActivityRecognitionResult> {
  private final ActivityTracker tracker;

  private LastResultSetter(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<ActivityRecognitionResult> of(ActivityTracker tracker) {
    return new LastResultSetter(tracker);
  }

  @Override
  public void call(ActivityRecognitionResult activityRecognitionResult) {
    tracker.setLastResult(activityRecognitionResult);
  }

}
