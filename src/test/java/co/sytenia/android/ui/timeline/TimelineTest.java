/*
 * Drives the timeline screen through Robolectric against the test server: each test signs in,
 * seeds activities, opens the timeline and waits for its rows before asserting. The helpers pick a
 * child of the weekly overview by position and read which drawable resource its streak icon came
 * from, so day cells are checked by index.
 */
package co.sytenia.android.ui.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.TimelineSupport;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TimelineTest extends AppTest {

    @Test
    public void showsWeekMinutesAndTheSelectedDaysRows() throws Exception {
        User user = TestApp.signIn("tim@example.com", "Tim", "Lane");
        // Seeds 35, 65 and 95 minutes today, two days ago and five days ago; only the middle id is
        // kept because the row tap below targets it.
        TestApp.server().addActivity(user.id, 4, LocalDate.now(), 35);
        String run = TestApp.server().addActivity(user.id, 3, LocalDate.now().minusDays(2), 65).id;
        TestApp.server().addActivity(user.id, 2, LocalDate.now().minusDays(5), 95);
        TimelineListActivity_ timeline = TimelineSupport.openTimeline();
        TestApp.waitFor(() -> TestApp.texts(timeline).contains("Walking 35 min"));
        TestApp.waitFor(() -> streak(timeline, 1) == R.drawable.checkmark_90);
        assertEquals(R.drawable.checkmark_60, streak(timeline, 4));
        assertEquals(R.drawable.checkmark_30, streak(timeline, 6));
        // Child 5 has no drawable, so streak reports 0 for it.
        assertEquals(0, streak(timeline, 5));

        // Child 4 is the cell of the 65-minute run: tapping it swaps today's walk for that day's
        // rows.
        TestApp.tap(day(timeline, 4));
        TestApp.waitFor(() -> TestApp.texts(timeline).contains("Running 65 min"));
        assertFalse(TestApp.texts(timeline).contains("Walking 35 min"));
        // tapRow gives the intent the tap started; it must name the details screen and carry the
        // run's id as activityId.
        Intent details = TimelineSupport.tapRow(timeline, run);
        assertEquals(ActivityDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals(run, details.getStringExtra("activityId"));
    }

    @Test
    public void afterAChangedActivityRowTapsWaitForTheReload() throws Exception {
        User user = TestApp.signIn("una@example.com", "Una", "Moss");
        String walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 20).id;
        TimelineListActivity_ timeline = TimelineSupport.openTimeline();
        TestApp.waitFor(() -> TestApp.texts(timeline).contains("Walking 20 min"));
        Intent details = TimelineSupport.tapRow(timeline, walk);

        // An OK result from details puts the timeline into a waiting state: a row tap then opens
        // nothing, so tapRow gives null, and the analyzing toast is shown instead.
        shadowOf(timeline).receiveResult(details, android.app.Activity.RESULT_OK, null);
        assertNull(TimelineSupport.tapRow(timeline, walk));
        assertEquals(timeline.getString(R.string.timeline_analyzing_message), ShadowToast.getTextOfLatestToast());
        timeline.onNotificationTapped();
        // The same row opens details again only after the notification tap and the cleared
        // awaitingResult flag.
        TestApp.waitFor(() -> !timeline.awaitingResult);
        assertEquals(details.getComponent(), TimelineSupport.tapRow(timeline, walk).getComponent());
    }

    private static ViewGroup day(TimelineListActivity_ timeline, int index) {
        return (ViewGroup) ((ViewGroup) timeline.findViewById(R.id.weekly_overview_view)).getChildAt(index);
    }

    private static int streak(TimelineListActivity_ timeline, int index) {
        ImageView icon = (ImageView) day(timeline, index).findViewById(R.id.streak_image);
        // Gives 0 for an empty icon, else the resource id Robolectric recorded when the drawable
        // was inflated, for comparison with R.drawable values.
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
