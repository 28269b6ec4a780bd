/*
 * Tests the screen for changing an activity's type, reached from that activity's details screen
 * under Robolectric. Each test signs in, seeds a 30-minute activity for today on the test server
 * and opens its details. The changeMode helper then taps the details map and builds the started
 * screen from the captured intent. The first test checks that picking a new type updates the
 * server and passes RESULT_OK back through the details screen. The second checks that a server
 * refusal leaves the screen open and shows a toast.
 */
package co.sytenia.android.ui.activity.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import co.sytenia.android.R;
import co.sytenia.android.model.ActivityType;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.TimelineSupport;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangeModeTest extends AppTest {

    @Test
    public void pickingRunningReachesTheServerAndClosesDetailsWithOk() throws Exception {
        User user = TestApp.signIn("cara@example.com", "Cara", "Reid");
        String walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30).id;
        ActivityDetailsActivity_ details = TimelineSupport.openDetails(walk);
        ChangeModeActivity_ mode = changeMode(details);
        ListView list = (ListView) mode.findViewById(R.id.list_view);
        // The seeded activity has server type 4, and it must already appear checked as WALKING.
        // This relies on list positions following the ActivityType ordinals.
        assertEquals(ActivityType.WALKING.ordinal(), list.getCheckedItemPosition());
        // Clicking the position equal to RUNNING's ordinal selects that type, the same as a user
        // tap on that row.
        list.performItemClick(null, ActivityType.RUNNING.ordinal(), 0);
        // The update runs asynchronously, so the test waits for the screen to finish rather than
        // for the server call.
        TestApp.waitFor(mode::isFinishing);

        assertEquals(3, TestApp.server().activity(walk).type);
        assertEquals(Activity.RESULT_OK, shadowOf(mode).getResultCode());
        // Robolectric does not deliver results between activities, so the mode screen's result is
        // handed to the details screen by hand. The details screen must then finish with OK
        // itself.
        shadowOf(details).receiveResult(mode.getIntent(), Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void aServerRefusalKeepsTheScreenOpenWithTheError() throws Exception {
        User user = TestApp.signIn("olu@example.com", "Olu", "Ade");
        String walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30).id;
        ChangeModeActivity_ mode = changeMode(TimelineSupport.openDetails(walk));
        ListView list = (ListView) mode.findViewById(R.id.list_view);

        // Marking the stored activity deleted after the screen has loaded makes the server refuse
        // the update that the next click sends.
        TestApp.server().activity(walk).deleted = true;
        list.performItemClick(null, ActivityType.RUNNING.ordinal(), 0);
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not update activity type: "));
        assertFalse(mode.isFinishing());
        // The stored type must still be the 4 it was created with, so a refused update must not be
        // applied.
        assertEquals(4, TestApp.server().activity(walk).type);
    }

    /** Taps the details map, as a user changes the type, and waits for the shown type to be checked. */
    private static ChangeModeActivity_ changeMode(ActivityDetailsActivity_ details) {
        TestApp.waitFor(() -> TestApp.texts(details).contains("30"));
        TestApp.tap(details.findViewById(R.id.details_map_container));
        // Robolectric does not start activities itself. The intent the tap asked for is popped
        // from the details shadow and used to build and set up the mode screen.
        ChangeModeActivity_ mode = Robolectric.buildActivity(ChangeModeActivity_.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ListView list = (ListView) mode.findViewById(R.id.list_view);
        // The checked position stays INVALID_POSITION until the screen has marked the activity's
        // current type, so tests can read it right after this returns.
        TestApp.waitFor(() -> list.getCheckedItemPosition() != ListView.INVALID_POSITION);
        return mode;
    }
}
