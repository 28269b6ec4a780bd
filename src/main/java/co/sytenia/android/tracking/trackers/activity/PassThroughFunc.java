/*
 * Shared single instance that returns its Boolean unchanged; used as a filter, it lets only true
 * availability values through.
 */
package co.sytenia.android.tracking.trackers.activity;

import rx.functions.Func1;

final class PassThroughFunc implements Func1<Boolean, Boolean> {

  private final static PassThroughFunc INSTANCE = new PassThroughFunc();

  private PassThroughFunc() {
  }

  public static Func1<Boolean, Boolean> instance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(Boolean b) {
    return ActivityTracker.identity(b);
  }
}
