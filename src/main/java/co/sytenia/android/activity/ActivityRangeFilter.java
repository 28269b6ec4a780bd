package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

import com.b.a.a.e;

import org.joda.time.r;

final class ActivityRangeFilter implements e {

    private final r dateTime;

    private ActivityRangeFilter(r dateTime) {
        this.dateTime = dateTime;
    }

    public static e of(r dateTime) { return new ActivityRangeFilter(dateTime); }

    @Override
    public boolean test(Object t) {
        // Keeps an activity only when isActivityOnDay holds for the day captured at construction.
        return ActivityRepository.isActivityOnDay(dateTime, (Activity)t);
    }
}
