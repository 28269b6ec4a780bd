/*
 * Stateless singleton that combines two Integers through AggregatedActivity.sumDuration. Its
 * BiFunction shape fits Stream.reduce, and a non-Integer argument throws ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class IntegerPairCombinerA implements BiFunction {
    private static final IntegerPairCombinerA INSTANCE = new IntegerPairCombinerA();

    private IntegerPairCombinerA() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return AggregatedActivity.sumDuration(a, b);
    }
}
