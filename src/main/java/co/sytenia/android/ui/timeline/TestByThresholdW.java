/*
 * Predicate holding one BigDecimal threshold fixed at construction; test casts each item to
 * Activity and returns TimelineAdapter.endsBefore(threshold, item), so a non-Activity item throws
 * ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

final class TestByThresholdW implements com.annimon.stream.function.Predicate {
  private final BigDecimal threshold;

  private TestByThresholdW(BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Predicate of(final BigDecimal threshold) {
    return new TestByThresholdW(threshold);
  }

  @Override
  public boolean test(Object item) {
    return TimelineAdapter.endsBefore(threshold, (Activity) item);
  }
}
