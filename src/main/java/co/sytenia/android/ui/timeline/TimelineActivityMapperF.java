/*
 * Stateless singleton that maps each Activity to TimelineListActivity.typeIdOf. One instance
 * serves every stream, and non-Activity items fail the cast.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class TimelineActivityMapperF implements Function {
    private static final TimelineActivityMapperF INSTANCE = new TimelineActivityMapperF();

    private TimelineActivityMapperF() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return TimelineListActivity.typeIdOf(source);
    }
}
