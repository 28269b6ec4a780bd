/*
 * Stateless singleton that turns each Map.Entry into the result of TimelineListActivity.aggregate.
 * Any input that is not a Map.Entry throws ClassCastException.
 */
package co.sytenia.android.ui.timeline;

import com.annimon.stream.function.Function;

import java.util.Map;

final class MapEntryActivityMapper implements Function {
    private static final MapEntryActivityMapper INSTANCE = new MapEntryActivityMapper();

    private MapEntryActivityMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object rawEntry) {
        Map.Entry entry = (Map.Entry) rawEntry;
        return TimelineListActivity.aggregate(entry);
    }
}
