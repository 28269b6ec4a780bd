package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.b.f;

/**
 * Returns isActivityChanged, which yields false for a STILL result that follows another STILL
 * result.
 */
final class ActivityChangeFilter implements f<ActivityRecognitionResult, Boolean> {
  private final ActivityTracker tracker;

  private ActivityChangeFilter(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static f<ActivityRecognitionResult, Boolean> of(ActivityTracker tracker) {
    return new ActivityChangeFilter(tracker);
  }

  @Override
  public Boolean call(ActivityRecognitionResult activityRecognitionResult) {
    return tracker.isActivityChanged(activityRecognitionResult);
  }
}
