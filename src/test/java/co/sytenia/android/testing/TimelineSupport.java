package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.Activity;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;
import co.sytenia.android.ui.timeline.TimelineListActivity_;

import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the timeline and activity tests share: taps as a finger makes them, and reaching the timeline. */
public final class TimelineSupport {

    private TimelineSupport() {
    }

    /** Launches the app and taps the dashboard's "active today" text, which opens the timeline. */
    public static TimelineListActivity_ openTimeline() throws Exception {
        android.app.Activity dashboard = TestApp.launch();
        TestApp.waitFor(() -> dashboard.findViewById(R.id.active_today).isShown());
        TestApp.tap(dashboard.findViewById(R.id.active_today));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TimelineListActivity_.class, intent).setup().get();
    }

    /**
     * Opens the timeline as a user does, waits for the activity's row (the timeline fills the app's
     * activity cache) and taps it; returns the details screen the app asks for, running.
     */
    public static ActivityDetailsActivity_ openDetails(String activityId) throws Exception {
        TimelineListActivity_ timeline = openTimeline();
        TestApp.waitFor(() -> hasRow(timeline, activityId));
        Intent intent = tapRow(timeline, activityId);
        return Robolectric.buildActivity(ActivityDetailsActivity_.class, intent).setup().get();
    }

    private static boolean hasRow(TimelineListActivity_ timeline, String activityId) {
        ListView list = (ListView) timeline.findViewById(R.id.timeline_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Activity && activityId.equals(((Activity) item).id)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the timeline row of the activity with the given id and returns the intent the app starts. */
    public static Intent tapRow(TimelineListActivity_ timeline, String activityId) {
        ListView list = (ListView) timeline.findViewById(R.id.timeline_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Activity && activityId.equals(((Activity) item).id)) {
                list.performItemClick(null, i, i);
                return shadowOf(timeline).getNextStartedActivity();
            }
        }
        throw new AssertionError("No row for activity " + activityId);
    }
}
