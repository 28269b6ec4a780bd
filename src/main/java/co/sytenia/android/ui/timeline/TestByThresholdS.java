/*
 * Predicate holding one BigDecimal threshold fixed at construction; test casts each item to
 * Activity and returns TimelineAdapter.startsBeforeB(threshold, item), so a non-Activity item
 * throws ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

final class TestByThresholdS implements com.annimon.stream.function.Predicate {
  private final BigDecimal threshold;

  private TestByThresholdS(final BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Predicate of(BigDecimal oneDayHours) {
    return new TestByThresholdS(oneDayHours);
  }

  @Override
  public boolean test(Object item) {
    return TimelineAdapter.startsBeforeB(threshold, (Activity) item);
  }
}
