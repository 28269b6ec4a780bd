package co.sytenia.android.tracking.trackers.activity;

import rx.b.b_2;

/**
 * Stores each availability value as the tracker's started flag.
 */
final class SetActiveActionFactory implements b_2<Boolean> {
  private final ActivityTracker tracker;

  private SetActiveActionFactory(ActivityTracker tracker) {
    this.tracker = tracker;
  }

  public static b_2<Boolean> of(ActivityTracker tracker) {
    return new SetActiveActionFactory(tracker);
  }

  @Override
  public void call(Boolean active) {
    tracker.setStarted(active);
  }
}
