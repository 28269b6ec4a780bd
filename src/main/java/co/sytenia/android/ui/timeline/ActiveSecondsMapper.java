/*
 * Raw stream mapper for timeline activities; instance returns one eagerly built object that keeps
 * no state, so callers can share it.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

/**
 * Shared stateless mapper: each item, cast to Activity, becomes TimelineAdapter.durationSecondsOf.
 */
final class ActiveSecondsMapper implements com.annimon.stream.function.Function {
  private static final ActiveSecondsMapper INSTANCE = new ActiveSecondsMapper();

  private ActiveSecondsMapper() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object item) {
    // Items that are not Activity throw ClassCastException.
    return TimelineAdapter.durationSecondsOf((Activity) item);
  }
}
