package co.sytenia.android.tracking.trackers.activity;

import rx.b.f;

/**
 * A single shared instance that returns its input unchanged.
 */
final class PassThroughFunc implements f<Boolean, Boolean> {

  private final static PassThroughFunc INSTANCE = new PassThroughFunc();

  private PassThroughFunc() {
  }

  public static f<Boolean, Boolean> instance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(Boolean b) {
    return ActivityTracker.identity(b);
  }
}
