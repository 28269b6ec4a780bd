/*
 * Tests the map dashboard: today's minutes and streak, the route and user markers drawn on the
 * map, the taps on the header and leaderboard panel, and how markers and routes behave when the
 * board expands and when a refresh happens. Each test seeds walks and neighbours on the test
 * server, places the device, launches the dashboard and reads the MapboxMap behind the activity's
 * map fragment. The marks helper turns marker positions into rounded strings so whole sets of
 * positions can be compared.
 */
package co.sytenia.android.ui.mapdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DashboardSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.profile.ProfileActivity_;
import co.sytenia.android.ui.timeline.TimelineListActivity_;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MapDashboardTest extends AppTest {

    @Test
    public void dashboardShowsTodaysMinutesStreakRoutesAndNearbyUsers() throws Exception {
        double lat = 64.14, lon = -21.94;
        User me = TestApp.signIn("dash-map@example.com", "Mia", "Dahl");
        DashboardSupport.walkToday(me.id, 45, lat, lon);
        // Yesterday's activity, together with today's walk, gives the user a streak, so the streak
        // badge must be visible.
        TestApp.server().addActivity(me.id, 4, LocalDate.now().minusDays(1), 40);
        DashboardSupport.neighbour("dash-map-bob@example.com", "Bob", 20, lat, lon + 0.02);
        DashboardSupport.neighbour("dash-map-cat@example.com", "Cat", 60, lat - 0.01, lon);
        DashboardSupport.placeDevice(lat, lon);

        MapDashboardActivity activity = (MapDashboardActivity) TestApp.launch();
        TestApp.waitFor(() -> TestApp.texts(activity).contains("45 min active today"));
        assertTrue(TestApp.texts(activity).contains("Mia"));
        assertEquals(View.VISIBLE, activity.streakBadge.getVisibility());

        MapboxMap map = DashboardSupport.map(activity.mapFragment.getView());
        // The map should hold one polyline for today's walk and four markers: the route's start
        // and end plus the two neighbours.
        TestApp.waitFor(() -> map.getPolylines().size() == 1 && map.getMarkers().size() == 4);
        assertEquals(11, map.getPolylines().get(0).getPoints().size());
        // route start and end, then Bob and Cat
        assertEquals(new HashSet<>(java.util.Arrays.asList("64.140 -21.940", "64.150 -21.940", "64.140 -21.920", "64.130 -21.940")),
                marks(map));

        TestApp.tap(activity.leaderBoardPanel);
        Intent timeline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TimelineListActivity_.class.getName(), timeline.getComponent().getClassName());
        // The app passes a Joda LocalDate for today as the "date" extra, so the expected value is
        // built with Joda rather than java.time.
        assertEquals(new org.joda.time.LocalDate(), timeline.getSerializableExtra("date"));
        TestApp.tap(activity.headerView);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileActivity_.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void expandingTheBoardHidesTheRoutesAndBackRedrawsThemOnce() throws Exception {
        double lat = 63.43, lon = 10.39;
        User me = TestApp.signIn("dash-back@example.com", "Per", "Lund");
        DashboardSupport.walkToday(me.id, 35, lat, lon);
        DashboardSupport.placeDevice(lat, lon);
        MapDashboardActivity activity = (MapDashboardActivity) TestApp.launch();
        MapboxMap map = DashboardSupport.map(activity.mapFragment.getView());
        TestApp.waitFor(() -> map.getPolylines().size() == 1);

        DashboardSupport.tapBoardTab(activity, 0);
        // Tapping a board tab expands the board, and while it is expanded the route must be
        // removed from the map.
        assertTrue(activity.tabFragment.isExpanded());
        TestApp.settle(100);
        assertEquals(0, map.getPolylines().size());

        // Back must collapse the board instead of finishing the activity. The route must then be
        // drawn exactly once, with one polyline and only its two end markers.
        activity.onBackPressed();
        TestApp.settle(100);
        assertFalse(activity.tabFragment.isExpanded());
        assertFalse(activity.isFinishing());
        assertEquals(1, map.getPolylines().size());
        assertEquals(2, map.getMarkers().size());
    }

    @Test
    public void aRefreshRedrawsTheNearbyUsersWithoutTheOldOnes() throws Exception {
        double lat = 48.85, lon = 2.35;
        User me = TestApp.signIn("dash-refresh@example.com", "Zoe", "Roy");
        DashboardSupport.walkToday(me.id, 45, lat, lon);
        for (int i = 0; i < 12; i++) {
            // Twelve neighbours spaced 0.001 degrees apart in latitude give distinct marker
            // positions.
            DashboardSupport.neighbour("dash-refresh-" + i + "@example.com", "N" + i, 20, lat + 0.001 * i, lon + 0.02);
        }
        DashboardSupport.placeDevice(lat, lon);
        MapDashboardActivity activity = (MapDashboardActivity) TestApp.launch();
        MapboxMap map = DashboardSupport.map(activity.mapFragment.getView());
        // ten come at once, the rest drip in; the users may load twice, each load drawing anew
        TestApp.waitFor(() -> {
            DashboardSupport.runClock(200);
            // The expected count is the two route markers plus one marker per neighbour. Running
            // the clock lets the dripped users appear.
            return map.getMarkers().size() == 2 + 12;
        });

        // The new user sits at 48.85 - 0.005, which the marks helper shows as "48.845 2.350".
        DashboardSupport.neighbour("dash-refresh-new@example.com", "New", 20, lat - 0.005, lon);
        activity.onNotificationTapped();
        TestApp.waitFor(() -> {
            DashboardSupport.runClock(200); // the new user may be among the dripped ones
            // Requiring exactly 2 + 13 markers proves that the refresh replaced the old markers
            // instead of adding to them.
            return marks(map).contains("48.845 2.350") && map.getMarkers().size() == 2 + 13;
        });
    }

    private static Set<String> marks(MapboxMap map) {
        Set<String> marked = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            // Locale.ROOT keeps '.' as the decimal separator whatever the default locale is. Three
            // decimals round away tiny position drift, and the set merges equal positions.
            marked.add(String.format(java.util.Locale.ROOT, "%.3f %.3f", marker.getPosition().getLatitude(), marker.getPosition().getLongitude()));
        }
        return marked;
    }
}
