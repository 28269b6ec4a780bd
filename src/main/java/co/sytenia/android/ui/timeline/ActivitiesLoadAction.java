/*
 * Rx callback that captures a presenter and a day when it is created. When called with the loaded
 * activities, it hands that list and the captured day to presenter.showDayTotals.
 */
package co.sytenia.android.ui.timeline;

import java.util.List;

final class ActivitiesLoadAction implements rx.functions.Action1 {
    private final TimelinePresenter presenter;
    private final org.joda.time.LocalDate day;

    private ActivitiesLoadAction(TimelinePresenter presenter, org.joda.time.LocalDate day) {
        this.presenter = presenter;
        this.day = day;
    }

    public static rx.functions.Action1 create(TimelinePresenter presenter, org.joda.time.LocalDate day) {
        return new ActivitiesLoadAction(presenter, day);
    }

    @Override
    public void call(Object activities) {
        // The cast assumes the emitted value is a List; any other type throws ClassCastException
        // before the presenter is reached.
        presenter.showDayTotals(day, (List) activities);
    }
}
