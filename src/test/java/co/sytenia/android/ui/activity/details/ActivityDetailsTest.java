/*
 * Tests the activity details screen against the in-process HumanServer. Each test signs in and
 * adds activities and location points on the server, then opens the details screen, mostly through
 * the timeline so that the activity is cached. It then checks texts, map content, toasts, dialogs
 * and started intents. The map is obtained with getMapAsync, and the test waits until its
 * polylines or markers exist.
 */
package co.sytenia.android.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.PopupMenu;

import co.sytenia.android.R;
import co.sytenia.android.data.activity.ActivityRecord;
import co.sytenia.android.data.activity.DatabaseManager;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.TimelineSupport;

import com.lorrovia.sdk.ubform.ui.FeedbackFormActivity;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Query;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.HumanServer;

public class ActivityDetailsTest extends AppTest {

    @Test
    public void openingAWalkShowsDurationDistanceAndRoute() throws Exception {
        User user = TestApp.signIn("wes@example.com", "Wes", "Hill");
        HumanServer.ActivityRecord walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30);
        // Five points six minutes apart cover minutes 0 to 24 of the 30-minute walk, with latitude
        // from 52.000 to 52.020 in steps of 0.005.
        for (int i = 0; i < 5; i++) {
            TestApp.server().addLocationPoint(user.id, walk.startMs + i * 6 * 60000L, 52.0 + i * 0.005, 13.0);
        }
        ActivityDetailsActivity_ details = TimelineSupport.openDetails(walk.id);
        TestApp.waitFor(() -> TestApp.texts(details).contains("Walking\n30 min\n"));
        // A latitude span of 0.02 degrees is about 2.2 km, which the screen shows as 1.4 mi.
        assertTrue(TestApp.texts(details).contains("1.4 mi\nDistance\n"));

        // getMapAsync hands over the map once it is ready, and collecting it into a list lets
        // waitFor poll for the map and its polyline.
        List<MapboxMap> map = new ArrayList<>();
        ((MapView) details.mapFragment.getView()).getMapAsync(map::add);
        TestApp.waitFor(() -> !map.isEmpty() && !map.get(0).getPolylines().isEmpty());
        List<LatLng> route = map.get(0).getPolylines().get(0).getPoints();
        assertEquals(5, route.size());
        // The last route point is the fifth location: 52.0 + 4 * 0.005 = 52.02.
        assertEquals(52.02, route.get(4).getLatitude(), 1e-9);
    }

    @Test
    public void aStillActivityShowsItsPlaceWithoutRouteOrDistance() throws Exception {
        User user = TestApp.signIn("ada@example.com", "Ada", "Vale");
        HumanServer.ActivityRecord yoga = TestApp.server().addActivity(user.id, 10, LocalDate.now(), 40);
        // Two points fall inside the 40-minute activity, and the expected marker latitude 48.001
        // is their mean.
        TestApp.server().addLocationPoint(user.id, yoga.startMs + 60000, 48.0, 11.0);
        TestApp.server().addLocationPoint(user.id, yoga.startMs + 120000, 48.002, 11.0);
        ActivityDetailsActivity_ details = TimelineSupport.openDetails(yoga.id);
        TestApp.waitFor(() -> TestApp.texts(details).contains("40 min"));
        assertTrue(TestApp.texts(details).contains("Calories burned"));
        assertFalse(TestApp.texts(details).contains("Distance"));

        List<MapboxMap> map = new ArrayList<>();
        ((MapView) details.mapFragment.getView()).getMapAsync(map::add);
        TestApp.waitFor(() -> !map.isEmpty() && !map.get(0).getMarkers().isEmpty());
        assertEquals(48.001, map.get(0).getMarkers().get(0).getPosition().getLatitude(), 1e-6);
        assertTrue(map.get(0).getPolylines().isEmpty());
    }

    @Test
    public void anActivityThatIsNotCachedGivesTheLoadError() throws Exception {
        TestApp.signIn("ned@example.com", "Ned", "Ray");
        // The intent is built directly rather than through the timeline, so the id "gone" is never
        // cached and the load fails.
        Intent intent = ActivityDetailsActivity_.createIntentBuilder(RuntimeEnvironment.getApplication()).withActivityId("gone").get();
        ActivityDetailsActivity_ details = org.robolectric.Robolectric.buildActivity(ActivityDetailsActivity_.class, intent).setup().get();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load activity: "));
        assertNull(details.activity);
    }

    @Test
    public void deleteAsksFirstAndCancelDeletesNothing() throws Exception {
        User user = TestApp.signIn("dee@example.com", "Dee", "Park");
        String walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30).id;
        ActivityDetailsActivity_ details = TimelineSupport.openDetails(walk);
        TestApp.waitFor(() -> details.activity != null);

        menu(details, R.id.action_delete);
        // Cancelling and then settling for 300 ms would give any deletion time to show, so the
        // three checks after it mean something.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.settle(300);
        assertFalse(TestApp.server().activity(walk).deleted);
        assertEquals(1, cached(walk));
        assertFalse(details.isFinishing());

        // The same menu path now confirms, and the screen finishing is the signal waited for
        // before the server record is checked.
        menu(details, R.id.action_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(details::isFinishing);
        assertTrue(TestApp.server().activity(walk).deleted);
        TestApp.waitFor(() -> cached(walk) == 0); // the cache row goes on completion, after finish

    }

    @Test
    public void reportOpensTheFeedbackFormWithTheActivitysData() throws Exception {
        User user = TestApp.signIn("rey@example.com", "Rey", "Stone");
        HumanServer.ActivityRecord walk = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30);
        ActivityDetailsActivity_ details = TimelineSupport.openDetails(walk.id);
        TestApp.waitFor(() -> details.activity != null);

        menu(details, R.id.action_exception);
        TestApp.settle(300);
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackFormActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the app id from the string resource and the activity's data as a JSON
        // string in customVars.
        assertEquals(details.getString(R.string.lorrovia_form_id), form.getStringExtra("appId"));
        JSONObject data = new JSONObject(form.getStringExtra("customVars"));
        assertEquals(walk.id, data.getString("activityid"));
        // start_date is compared as an instant through Joda parsing, so its text format does not
        // matter as long as it denotes walk.startMs.
        assertEquals(walk.startMs, org.joda.time.DateTime.parse(data.getString("start_date")).getMillis());
        assertEquals("rey@example.com", data.getString("email"));
        assertEquals(30, data.getInt("duration"));
    }

    /** Taps the "More" button and picks the menu item. */
    private static void menu(ActivityDetailsActivity_ details, int itemId) {
        // The button is tapped as a finger would tap it. The item is then chosen by calling the
        // popup's listener directly, and 100 ms of settling lets the app react.
        TestApp.tap(details.findViewById(R.id.overflow_menu_button));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        TestApp.settle(100);
    }

    private static int cached(String activityId) {
        // Counts the local cache rows whose activity id matches, and try-with-resources closes the
        // cursor even if counting throws.
        try (SquidCursor<ActivityRecord> cursor = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).helper
                .query(ActivityRecord.class, Query.select(new Field[0]).where(ActivityRecord.activityIdField.eq(activityId)))) {
            return cursor.getCount();
        }
    }

    private static AlertDialog dialog() {
        // The cast expects the latest dialog to be a support AlertDialog, so that its buttons can
        // be fetched by constant.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
