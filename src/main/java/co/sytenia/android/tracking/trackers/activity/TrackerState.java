package co.sytenia.android.tracking.trackers.activity;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import co.sytenia.android.events.payloads.ActivityState;
import co.sytenia.android.google.activity.DetectedActivityType;

/**
 * Mutable state shared by the tracker and its stream callbacks.
 */
public final class TrackerState {
  public boolean started;
  public ActivityRecognitionResult lastResult;
  public ActivityState lastEvent;

  protected static TrackerState create() {
    return new TrackerState();
  }

  public String describe() {
    return String.format("Started: %s\nLast result: %s\nLast event: %s\n",
        Boolean.toString(started),
        lastResult != null ? this.formatResult(lastResult) : "<none>",
        lastEvent != null ? lastEvent.toString() : "<none>");
  }

  /**
   * Formats the result as its activity type and confidence joined by a colon.
   */
  public String formatResult(ActivityRecognitionResult result) {
    DetectedActivity most = result.getMostProbableActivity();
    return String.format("%s:%s",
        DetectedActivityType.fromCode(most.getType()),
        most.getConfidence());
  }
}
