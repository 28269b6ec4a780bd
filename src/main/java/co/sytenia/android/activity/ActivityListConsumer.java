/*
 * Side-effect action for a stream of activity lists. Each list it receives is passed, with the
 * date fixed at construction, to ActivityRepository.logDayDelivery, and nothing is returned.
 */
package co.sytenia.android.activity;

import java.util.List;

import org.joda.time.LocalDate;

import rx.functions.Action1;

final class ActivityListConsumer implements Action1 {

    private final LocalDate dateTime;

    private ActivityListConsumer(LocalDate dateTime) {
        this.dateTime = dateTime;
    }

    public static Action1 of(LocalDate dateTime) {
        return new ActivityListConsumer(dateTime);
    }

    @Override
    public void call(Object t) {
        ActivityRepository.logDayDelivery(dateTime, (List)t);
    }
}
