package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.b.b_2;

/**
 * Passes each result that survived the change check to ActivityTracker.onActivityResult.
 */
final class ActivityResultHandler implements b_2<ActivityRecognitionResult> {
  private final ActivityTracker tracker;

  private ActivityResultHandler(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static b_2<ActivityRecognitionResult> of(ActivityTracker tracker) {
    return new ActivityResultHandler(tracker);
  }

  @Override
  public void call(ActivityRecognitionResult activityRecognitionResult) {
    tracker.onActivityResult(activityRecognitionResult);
  }
}
