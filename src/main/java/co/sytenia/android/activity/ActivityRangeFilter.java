/*
 * Predicate bound to one LocalDate. Its test asks ActivityRepository.isActivityOnDay whether the
 * given Activity belongs to that day, so a stream filtered with it keeps only that day's
 * activities.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Predicate;

import org.joda.time.LocalDate;

final class ActivityRangeFilter implements Predicate {

    private final LocalDate dateTime;

    private ActivityRangeFilter(LocalDate dateTime) {
        this.dateTime = dateTime;
    }

    public static Predicate of(LocalDate dateTime) { return new ActivityRangeFilter(dateTime); }

    @Override
    public boolean test(Object t) {
        return ActivityRepository.isActivityOnDay(dateTime, (Activity)t);
    }
}
