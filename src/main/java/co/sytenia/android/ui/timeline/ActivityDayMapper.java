/*
 * A single shared, stateless function that casts its Object argument to Activity and maps it to
 * whatever AggregatedActivity.durationOf returns for it.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;

final class ActivityDayMapper implements com.annimon.stream.function.Function {

    private static final ActivityDayMapper INSTANCE = new ActivityDayMapper();

    private ActivityDayMapper() { }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override public Object apply(final Object activity) {
        return AggregatedActivity.durationOf((Activity) activity);
    }
}
