package co.sytenia.android.ui.progresscircle;

import co.sytenia.android.rx.functions.ValueConsumer;

import com.b.a.a.c;

/**
 * A stateless shared instance. Every value it gets must be a ValueConsumer, or the cast throws
 * ClassCastException.
 */
final class ScheduleCallbackConsumer implements c {

    private static final ScheduleCallbackConsumer instance = new ScheduleCallbackConsumer();

    private ScheduleCallbackConsumer() {
    }

    public static c getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ProgressAnimationListener.scheduleCallback((ValueConsumer) o);
    }
}
