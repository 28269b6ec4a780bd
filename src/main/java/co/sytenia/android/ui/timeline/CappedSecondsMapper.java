/*
 * Raw stream mapper for timeline activities; instance always returns the same eagerly created
 * object, which holds no per-call state.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

/**
 * Shared stateless mapper: each item, cast to Activity, becomes
 * TimelineAdapter.durationSecondsOfB.
 */
final class CappedSecondsMapper implements com.annimon.stream.function.Function {
  private static final CappedSecondsMapper INSTANCE = new CappedSecondsMapper();

  private CappedSecondsMapper() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object item) {
    // An item that is not an Activity fails this cast.
    return TimelineAdapter.durationSecondsOfB((Activity) item);
  }
}
