/*
 * Predicate holding one BigDecimal threshold fixed at construction; test casts each item to
 * Activity and returns TimelineAdapter.startsAfter(threshold, item), so a non-Activity item throws
 * ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

final class TestByThresholdX implements com.annimon.stream.function.Predicate {
  private final BigDecimal threshold;

  private TestByThresholdX(BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Predicate of(final BigDecimal threshold) {
    return new TestByThresholdX(threshold);
  }

  @Override
  public boolean test(Object item) {
    return TimelineAdapter.startsAfter(threshold, (Activity) item);
  }
}
