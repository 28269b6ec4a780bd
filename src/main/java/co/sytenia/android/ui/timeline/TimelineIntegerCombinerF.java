package co.sytenia.android.ui.timeline;

import com.b.a.a.b_2;

/**
 * Stateless shared instance. Both arguments must be Integer, or the cast throws before
 * TimelineListActivity.sumDuration runs.
 */
final class TimelineIntegerCombinerF implements b_2 {
    private static final TimelineIntegerCombinerF INSTANCE = new TimelineIntegerCombinerF();

    private TimelineIntegerCombinerF() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object a(Object leftValue, Object rightValue) {
        Integer a = (Integer) leftValue;
        Integer b = (Integer) rightValue;
        return TimelineListActivity.sumDuration(a, b);
    }
}
