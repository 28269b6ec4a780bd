/*
 * RxJava subscriber callback that passes each result surviving the pipeline to
 * ActivityTracker.onActivityResult, which posts state changes, saves probable activities and
 * starts or stops the watchdog.
 */
package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

import rx.functions.Action1;

final class ActivityResultHandler implements Action1<ActivityRecognitionResult> {
  private final ActivityTracker tracker;

  private ActivityResultHandler(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<ActivityRecognitionResult> of(ActivityTracker tracker) {
    return new ActivityResultHandler(tracker);
  }

  @Override
  public void call(ActivityRecognitionResult activityRecognitionResult) {
    tracker.onActivityResult(activityRecognitionResult);
  }
}
