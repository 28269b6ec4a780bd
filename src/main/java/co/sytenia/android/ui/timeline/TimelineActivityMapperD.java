/*
 * Singleton mapper that converts each Activity into the value of TimelineListActivity.distanceOf.
 * It holds no state, so one instance can be shared across streams.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class TimelineActivityMapperD implements Function {
    private static final TimelineActivityMapperD INSTANCE = new TimelineActivityMapperD();

    private TimelineActivityMapperD() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return TimelineListActivity.distanceOf(source);
    }
}
