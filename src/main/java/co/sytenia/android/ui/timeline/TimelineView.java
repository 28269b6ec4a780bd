/*
 * Contract a timeline screen meets for its presenter: showing an error, a list of minute totals,
 * and the day's activities with the unit system to format them.
 */
package co.sytenia.android.ui.timeline;

import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.core.PresenterView;
import co.sytenia.android.util.UnitSystem;

import java.util.List;

public interface TimelineView extends PresenterView {
    @Override
    void showError(Throwable error);

    void showMinuteTotals(List<Integer> totals);

    void showActivities(List<Activity> activities, org.joda.time.LocalDate day, UnitSystem units);
}
