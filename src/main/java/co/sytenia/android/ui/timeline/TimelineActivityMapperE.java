/*
 * Singleton mapper that turns each Activity into TimelineListActivity.durationOf. Non-Activity
 * input throws ClassCastException at the cast before the helper runs.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class TimelineActivityMapperE implements Function {
    private static final TimelineActivityMapperE INSTANCE = new TimelineActivityMapperE();

    private TimelineActivityMapperE() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return TimelineListActivity.durationOf(source);
    }
}
