/*
 * Predicate holding one BigDecimal threshold fixed at construction; test casts each item to
 * Activity and returns TimelineAdapter.endsAfter(threshold, item), so a non-Activity item throws
 * ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

final class TestByThresholdU implements com.annimon.stream.function.Predicate {
  private final BigDecimal threshold;

  private TestByThresholdU(final BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Predicate of(final BigDecimal threshold) {
    return new TestByThresholdU(threshold);
  }

  @Override
  public boolean test(Object item) {
    return TimelineAdapter.endsAfter(threshold, (Activity) item);
  }
}
