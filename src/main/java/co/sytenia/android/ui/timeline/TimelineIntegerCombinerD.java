/*
 * Singleton BiFunction that casts both arguments to Integer and merges them with
 * TimelineListActivity.sumCalories. It keeps no state, so one instance can serve any reduce.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class TimelineIntegerCombinerD implements BiFunction {
    private static final TimelineIntegerCombinerD INSTANCE = new TimelineIntegerCombinerD();

    private TimelineIntegerCombinerD() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineListActivity.sumCalories(a, b);
    }
}
