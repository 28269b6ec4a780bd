package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

/**
 * Shared stateless test that keeps only items whose isActive() returns true.
 */
final class ActiveActivityCheck implements com.b.a.a.e {
  private static final ActiveActivityCheck INSTANCE = new ActiveActivityCheck();

  private ActiveActivityCheck() {
  }

  public static com.b.a.a.e instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item) {
    return ((Activity) item).isActive();
  }
}
