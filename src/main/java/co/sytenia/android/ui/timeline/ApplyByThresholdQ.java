package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

/**
 * Maps each item, cast to Activity, to TimelineAdapter.secondsFromEnd for the stored threshold.
 * Non-Activity items throw ClassCastException.
 */
final class ApplyByThresholdQ implements com.b.a.a.d {
  private final BigDecimal threshold;

  private ApplyByThresholdQ(final BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.b.a.a.d of(final BigDecimal threshold) {
    return new ApplyByThresholdQ(threshold);
  }

  @Override
  public Object apply(Object item) {
    return TimelineAdapter.secondsFromEnd(threshold, (Activity) item);
  }
}
