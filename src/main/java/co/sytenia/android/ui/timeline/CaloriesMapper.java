package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

/**
 * Shared stateless mapper: each item, cast to Activity, becomes
 * TimelineAdapter.durationSecondsOfB.
 */
final class CaloriesMapper implements com.annimon.stream.function.Function {
  private static final CaloriesMapper INSTANCE = new CaloriesMapper();

  private CaloriesMapper() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object item) {
    return TimelineAdapter.durationSecondsOfB((Activity) item);
  }
}
