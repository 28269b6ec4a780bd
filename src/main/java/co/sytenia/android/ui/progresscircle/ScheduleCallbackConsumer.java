/*
 * Shared stateless Consumer that casts each stream element to ValueConsumer and hands it to
 * ProgressAnimationListener.scheduleCallback. An element of any other type throws
 * ClassCastException.
 */
package co.sytenia.android.ui.progresscircle;

import co.sytenia.android.rx.functions.ValueConsumer;

import com.annimon.stream.function.Consumer;

final class ScheduleCallbackConsumer implements Consumer {

    private static final ScheduleCallbackConsumer instance = new ScheduleCallbackConsumer();

    private ScheduleCallbackConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object o) {
        ProgressAnimationListener.scheduleCallback((ValueConsumer) o);
    }
}
