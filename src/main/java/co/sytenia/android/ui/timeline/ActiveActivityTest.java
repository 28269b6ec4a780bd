/*
 * Singleton predicate that casts each item to Activity and returns its isActive result; any other
 * item type throws ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

final class ActiveActivityTest implements com.annimon.stream.function.Predicate {
  private static final ActiveActivityTest INSTANCE = new ActiveActivityTest();

  private ActiveActivityTest() {
  }

  public static com.annimon.stream.function.Predicate instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item) {
    return ((Activity) item).isActive();
  }
}
