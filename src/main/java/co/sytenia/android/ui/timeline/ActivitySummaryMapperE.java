/*
 * Singleton mapper that converts each Activity into the result of AggregatedActivity.distanceOf.
 * It keeps no state, so one instance serves every stream.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class ActivitySummaryMapperE implements Function {
    private static final ActivitySummaryMapperE INSTANCE = new ActivitySummaryMapperE();

    private ActivitySummaryMapperE() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return AggregatedActivity.distanceOf(source);
    }
}
