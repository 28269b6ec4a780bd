/*
 * Singleton predicate that casts each stream item to Activity and passes it when isActive returns
 * true; a non-Activity item throws ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

final class ActiveActivityCheck implements com.annimon.stream.function.Predicate {
  private static final ActiveActivityCheck INSTANCE = new ActiveActivityCheck();

  private ActiveActivityCheck() {
  }

  public static com.annimon.stream.function.Predicate instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item) {
    return ((Activity) item).isActive();
  }
}
