/*
 * Singleton reducer that adds two Integers through TimelineAdapter.addDurationsI, which returns a
 * + b. cappedSecondsBetween uses it to total hour seconds, and a null argument throws on unboxing.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class IntegerSumCombiner implements BiFunction {
    private static final IntegerSumCombiner INSTANCE = new IntegerSumCombiner();

    private IntegerSumCombiner() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineAdapter.addDurationsI(a, b);
    }
}
