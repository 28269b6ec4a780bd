/*
 * Predicate holding one BigDecimal threshold fixed at construction; test casts each item to
 * Activity and returns TimelineAdapter.endsBeforeB(threshold, item), so a non-Activity item throws
 * ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

final class TestByThresholdN implements com.annimon.stream.function.Predicate {
  private final BigDecimal threshold;

  private TestByThresholdN(final BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Predicate of(final BigDecimal threshold) {
    return new TestByThresholdN(threshold);
  }

  @Override
  public boolean test(Object item) {
    return TimelineAdapter.endsBeforeB(threshold, (Activity) item);
  }
}
