/*
 * Singleton BiFunction that unpacks two Integers and merges them with
 * AggregatedActivity.sumDistance. It keeps no state, so one shared instance serves every caller.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class IntegerPairCombinerB implements BiFunction {
    private static final IntegerPairCombinerB INSTANCE = new IntegerPairCombinerB();

    private IntegerPairCombinerB() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return AggregatedActivity.sumDistance(a, b);
    }
}
