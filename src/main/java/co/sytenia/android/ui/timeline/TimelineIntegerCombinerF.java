/*
 * Singleton BiFunction that merges two Integers with TimelineListActivity.sumDuration. It holds no
 * state, so one shared instance is passed wherever this combination is needed.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class TimelineIntegerCombinerF implements BiFunction {
    private static final TimelineIntegerCombinerF INSTANCE = new TimelineIntegerCombinerF();

    private TimelineIntegerCombinerF() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineListActivity.sumDuration(a, b);
    }
}
