package co.sytenia.android.ui.timeline;

import com.b.a.a.b_2;

/**
 * Stateless shared instance. Both arguments must be Integer, or the cast throws before
 * AggregatedActivity.sumDuration runs.
 */
final class IntegerPairCombinerA implements b_2 {
    private static final IntegerPairCombinerA INSTANCE = new IntegerPairCombinerA();

    private IntegerPairCombinerA() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object a(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return AggregatedActivity.sumDuration(a, b);
    }
}
