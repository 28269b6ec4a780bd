/*
 * Singleton BiFunction that casts both arguments to Integer and merges them with
 * AggregatedActivity.sumCalories. Non-Integer input fails at the cast.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class IntegerPairCombinerC implements BiFunction {
    private static final IntegerPairCombinerC INSTANCE = new IntegerPairCombinerC();

    private IntegerPairCombinerC() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return AggregatedActivity.sumCalories(a, b);
    }
}
