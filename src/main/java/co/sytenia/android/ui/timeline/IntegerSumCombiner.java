package co.sytenia.android.ui.timeline;

import com.b.a.a.b_2;

/**
 * Both arguments must be Integer. The sum goes through addDurationsI, so a null throws and
 * overflow wraps.
 */
final class IntegerSumCombiner implements b_2 {
    private static final IntegerSumCombiner INSTANCE = new IntegerSumCombiner();

    private IntegerSumCombiner() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object a(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineAdapter.addDurationsI(a, b);
    }
}
