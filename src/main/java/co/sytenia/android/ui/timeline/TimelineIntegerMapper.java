/*
 * Stateless singleton that converts a seconds value into TimelineListActivity.toMinutes. Input
 * that is not an Integer throws ClassCastException at the cast.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

final class TimelineIntegerMapper implements Function {
    private static final TimelineIntegerMapper INSTANCE = new TimelineIntegerMapper();

    private TimelineIntegerMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object rawSeconds) {
        Integer seconds = (Integer) rawSeconds;
        return TimelineListActivity.toMinutes(seconds);
    }
}
