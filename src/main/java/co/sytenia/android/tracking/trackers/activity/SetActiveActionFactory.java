/*
 * Copies every availability value from the head of the activity pipeline into the tracker's
 * started flag, so a false value clears it.
 */
package co.sytenia.android.tracking.trackers.activity;

import rx.functions.Action1;

final class SetActiveActionFactory implements Action1<Boolean> {
  private final ActivityTracker tracker;

  private SetActiveActionFactory(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static Action1<Boolean> of(ActivityTracker tracker) {
    return new SetActiveActionFactory(tracker);
  }

  @Override
  public void call(Boolean active) {
    tracker.setStarted(active);
  }
}
