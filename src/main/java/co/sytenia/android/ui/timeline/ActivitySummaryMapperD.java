/*
 * Stateless singleton mapper that converts each Activity into the result of
 * AggregatedActivity.caloriesOf. Non-Activity input fails the cast with ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import co.sytenia.android.model.Activity;

final class ActivitySummaryMapperD implements Function {
    private static final ActivitySummaryMapperD INSTANCE = new ActivitySummaryMapperD();

    private ActivitySummaryMapperD() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return AggregatedActivity.caloriesOf(source);
    }
}
