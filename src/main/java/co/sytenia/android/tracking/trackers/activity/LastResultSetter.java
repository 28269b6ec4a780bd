package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.b.b_2;

/**
 * Keeps each result that passes the change check as lastResult, the baseline for the next check.
 */
final class LastResultSetter implements b_2<ActivityRecognitionResult> {
  private final ActivityTracker tracker;

  private LastResultSetter(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static b_2<ActivityRecognitionResult> of(ActivityTracker tracker) {
    return new LastResultSetter(tracker);
  }

  @Override
  public void call(ActivityRecognitionResult activityRecognitionResult) {
    tracker.setLastResult(activityRecognitionResult);
  }

}
