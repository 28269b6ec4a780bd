package co.sytenia.android.ui.timeline;

import com.b.a.a.d;

import co.sytenia.android.model.Activity;

/**
 * Stateless shared instance that maps each Activity through TimelineListActivity.distanceOf. Any
 * other type throws ClassCastException.
 */
final class TimelineActivityMapperD implements d {
    private static final TimelineActivityMapperD INSTANCE = new TimelineActivityMapperD();

    private TimelineActivityMapperD() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return TimelineListActivity.distanceOf(source);
    }
}
