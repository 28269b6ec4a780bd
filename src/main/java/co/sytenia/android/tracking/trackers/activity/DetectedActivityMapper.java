/*
 * Binds one ActivityRecognitionResult so that saveResult can map that result's probable activities
 * to database records. Each record takes the result's times and one activity's type and confidence
 * through ActivityTracker.toRecord. saveResult creates one mapper per result.
 */
package co.sytenia.android.tracking.trackers.activity;

import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

final class DetectedActivityMapper implements com.annimon.stream.function.Function<DetectedActivity, DetectedActivityRecord> {
  private final ActivityRecognitionResult result;

  private DetectedActivityMapper(ActivityRecognitionResult result) {
    this.result = result;
  }

  public static com.annimon.stream.function.Function<DetectedActivity, DetectedActivityRecord> of(ActivityRecognitionResult result) {
    return new DetectedActivityMapper(result);
  }

  @Override
  public DetectedActivityRecord apply(DetectedActivity activity) {
    return ActivityTracker.toRecord(result, activity);
  }
}
