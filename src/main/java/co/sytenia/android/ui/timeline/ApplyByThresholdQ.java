package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

import java.math.BigDecimal;

/**
 * Maps each item, cast to Activity, to TimelineAdapter.secondsFromStart for the stored threshold.
 * Non-Activity items throw ClassCastException.
 */
final class ApplyByThresholdQ implements com.annimon.stream.function.Function {
  private final BigDecimal threshold;

  private ApplyByThresholdQ(final BigDecimal threshold) {
    this.threshold = threshold;
  }

  public static com.annimon.stream.function.Function of(final BigDecimal threshold) {
    return new ApplyByThresholdQ(threshold);
  }

  @Override
  public Object apply(Object item) {
    return TimelineAdapter.secondsFromStart(threshold, (Activity) item);
  }
}
