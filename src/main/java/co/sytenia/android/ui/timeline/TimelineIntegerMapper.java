package co.sytenia.android.ui.timeline;

import com.b.a.a.d;

/**
 * Stateless shared instance. The input must be Integer before it is handed to
 * TimelineListActivity.toMinutes, or the cast throws.
 */
final class TimelineIntegerMapper implements d {
    private static final TimelineIntegerMapper INSTANCE = new TimelineIntegerMapper();

    private TimelineIntegerMapper() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override 
    public Object apply(Object rawSeconds) {
        Integer seconds = (Integer) rawSeconds;
        return TimelineListActivity.toMinutes(seconds);
    }
}
