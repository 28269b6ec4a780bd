package co.sytenia.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.robolectric.RuntimeEnvironment;

import server.HumanServer;

/**
 * Seeding and reading for the dashboard tests. The stand-in server is shared by every test of a
 * run, so each test seeds its own place (leaderboards and user markers only reach 50 km).
 */
public final class DashboardSupport {

    private DashboardSupport() {
    }

    /** Makes the position the device's last known location (GPS), as Play services hands it on. */
    public static void placeDevice(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** A walk of the given minutes from noon today, recorded northwards from the position (about 1 km). */
    public static void walkToday(int userId, int minutes, double lat, double lon) {
        long start = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        TestApp.server().addActivity(userId, 4, start, start + minutes * 60L);
        for (int i = 0; i <= 10; i++) {
            TestApp.server().addLocationPoint(userId, (start + i * minutes * 6L) * 1000, lat + i * 0.001, lon);
        }
    }

    /** Another user, active for the given minutes today, last seen at the position. */
    public static HumanServer.Account neighbour(String email, String firstName, int minutes, double lat, double lon) {
        HumanServer.Account account = TestApp.server().createUser(email, "secret", firstName, "Test");
        TestApp.server().addActivity(account.id, 3, LocalDate.now(), minutes);
        TestApp.server().setLocation(account.id, lat, lon);
        return account;
    }

    /** The map the view draws on, once its pending callbacks have run. */
    public static MapboxMap map(View mapView) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) mapView).getMapAsync(m -> map[0] = m);
        TestApp.waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Lets the main looper's clock run on, so that animations end and their callbacks run. */
    public static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the leaderboard tab (0 = City, 1 = Nearby) and lets the panel's expansion run. */
    public static void tapBoardTab(android.app.Activity activity, int tab) {
        android.support.design.widget.TabLayout tabs =
                (android.support.design.widget.TabLayout) activity.findViewById(co.sytenia.android.R.id.tabs);
        ((View) tabs.getTabAt(tab).getCustomView().getParent()).performClick();
        runClock(1000);
    }

    /** The row views of a leaderboard's list (scope CITY or NEARBY) as laid out. */
    public static java.util.List<View> boardRows(android.support.v4.app.FragmentActivity activity, Object scope) {
        android.support.v4.app.Fragment panel = activity.getSupportFragmentManager()
                .findFragmentById(co.sytenia.android.R.id.leaderboard_fragment);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment board : panel.getChildFragmentManager().getFragments()) {
            if (board != null && scope.equals(board.getArguments().getSerializable("leaderBoard"))) {
                android.view.ViewGroup list = (android.view.ViewGroup) board.getView().findViewById(co.sytenia.android.R.id.list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.add(list.getChildAt(i));
                }
            }
        }
        return rows;
    }

    /** A leaderboard row as "rank name minutes", e.g. "2 Me 45 min". */
    public static String rowText(View row) {
        return text(row, co.sytenia.android.R.id.leaderboard_item_rank) + " "
                + text(row, co.sytenia.android.R.id.leaderboard_item_name) + " "
                + text(row, co.sytenia.android.R.id.leaderboard_item_seconds);
    }

    public static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }
}
