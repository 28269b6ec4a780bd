package co.sytenia.android.ui.timeline;

import com.b.a.a.d;

import co.sytenia.android.model.Activity;

/**
 * Stateless shared instance that maps each Activity through TimelineListActivity.durationOf. Any
 * other type throws ClassCastException.
 */
final class TimelineActivityMapperE implements d {
    private static final TimelineActivityMapperE INSTANCE = new TimelineActivityMapperE();

    private TimelineActivityMapperE() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object raw) {
        Activity source = (Activity) raw;
        return TimelineListActivity.durationOf(source);
    }
}
