/*
 * Singleton BiFunction that casts two arguments to Integer and combines them through
 * TimelineListActivity.sumDistance. A non-Integer argument throws ClassCastException before the
 * helper runs.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.BiFunction;

final class TimelineIntegerCombinerE implements BiFunction {
    private static final TimelineIntegerCombinerE INSTANCE = new TimelineIntegerCombinerE();

    private TimelineIntegerCombinerE() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineListActivity.sumDistance(a, b);
    }
}
