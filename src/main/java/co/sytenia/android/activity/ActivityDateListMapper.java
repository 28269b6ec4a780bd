/*
 * Adapts ActivityRepository.filterActivitiesForDay to an RxJava Func1. The date is fixed when of
 * is called, and each incoming List is filtered against that one day.
 */
package co.sytenia.android.activity;

import java.util.List;

import org.joda.time.LocalDate;

import rx.functions.Func1;

final class ActivityDateListMapper implements Func1 {

    private final LocalDate dateTime;

    private ActivityDateListMapper(LocalDate dateTime) {
        this.dateTime = dateTime;
    }

    public static Func1 of(LocalDate time) {
        return new ActivityDateListMapper(time);
    }

    @Override
    public Object call(Object t) { return ActivityRepository.filterActivitiesForDay(dateTime, (List)t); }
}
