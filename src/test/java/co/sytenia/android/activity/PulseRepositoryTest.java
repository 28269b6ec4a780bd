/*
 * Tests the pulse repository against the test server. Nearby users and leaderboards are fetched
 * and cached in their own databases, and a later call reads the cached board first. User locations
 * reload only after a move of more than 500 metres, and each load replaces the cached rows.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static co.sytenia.android.testing.DataSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import co.sytenia.android.data.leaderboard.LeaderboardDatabase;
import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.data.userlocations.UserLocationDatabase;
import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

import server.HumanServer;

public class PulseRepositoryTest extends AppTest {

    private final HumanServer server = TestApp.server();

    /**
     * Builds a Location with only latitude and longitude set. The provider name is just a label.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    /**
     * Returns the given user's entry on the board, or null when it is absent.
     */
    private static LeaderBoardEntry entry(List<LeaderBoardEntry> board, int userId) {
        return board.stream().filter(e -> e.userId == userId).findFirst().orElse(null);
    }

    @Test
    public void nearbyUsersAndLeaderboardsAreFetchedAndCached() {
        User me = TestApp.signIn("pulse@data.example", "Ann", "Lee");
        server.addActivity(me.id, 4, LocalDate.now(), 25);
        HumanServer.Account bob = server.createUser("bob.pulse@data.example", "x", "Bob", "Ray");
        server.addActivity(bob.id, 3, LocalDate.now(), 40);
        // Bob is about 135 metres from the query point below (0.001 degrees in each direction at
        // latitude -45.87), so he is the only marker.
        server.setLocation(bob.id, -45.871, 170.501);
        PulseRepository pulse = AppManager.getInstance(app());

        Recorder<List<UserLocation>> markers = record(pulse.getUserLocations(at(-45.87, 170.50)));
        Recorder<List<LeaderBoardEntry>> city = record(pulse.getLeaderboard(LocationScope.CITY));
        // One marker, Bob, and two city entries. Bob's 40 minutes beat the user's 25, so Bob ranks
        // first.
        TestApp.waitFor(() -> markers.last() != null && markers.last().size() == 1);
        TestApp.waitFor(() -> city.last() != null && city.last().size() == 2);
        assertEquals(1, city.last().get(0).rank);
        assertEquals(bob.id, city.last().get(0).userId);
        // 25 minutes is 1500 seconds, and isSelf marks the signed-in user's own entry.
        assertEquals(25 * 60, entry(city.last(), me.id).seconds);
        assertTrue(entry(city.last(), me.id).isSelf);
        assertEquals(1, rows(UserLocationDatabase.getInstance(app()).helper, UserLocationRecord.class));
        assertEquals(4, rows(LeaderboardDatabase.getInstance(app()).helper, LeaderboardRecord.class));

        // The next screen reads the cached board first.
        Recorder<List<LeaderBoardEntry>> nearby = record(pulse.getLeaderboard(LocationScope.NEARBY));
        TestApp.waitFor(() -> !nearby.values.isEmpty());
        // The first emission already has both entries, which come from the cache.
        assertEquals(2, nearby.values.get(0).size());
    }

    @Test
    public void onlyAMoveOfMoreThan500MetresReloadsThePulse() {
        TestApp.signIn("move@data.example", "Ann", "Lee");
        HumanServer.Account bob = server.createUser("bob.move@data.example", "x", "Bob", "Ray");
        // Bob stands exactly at the first query point, so his distance there is zero.
        server.setLocation(bob.id, -33.9, 18.4);
        PulseRepository pulse = AppManager.getInstance(app());
        Recorder<List<UserLocation>> here = record(pulse.getUserLocations(at(-33.9, 18.4)));
        TestApp.waitFor(() -> here.values.size() == 2); // the cached rows, then the load

        // -33.903 is about 333 metres south (0.003 degrees of latitude at roughly 111 km each),
        // which is under 500 metres. There is no reload: one emission, with Bob under 100 metres
        // away as last loaded.
        Recorder<List<UserLocation>> near = record(pulse.getUserLocations(at(-33.903, 18.4)));
        TestApp.settle(500);
        assertEquals(1, near.values.size());
        assertTrue(near.last().get(0).distanceM < 100);

        // -33.91 is about 1.1 km from the first point, over 500 metres, so a reload follows and
        // reports Bob more than 1000 metres away.
        Recorder<List<UserLocation>> far = record(pulse.getUserLocations(at(-33.91, 18.4)));
        TestApp.waitFor(() -> far.last() != null && far.last().get(0).distanceM > 1000);
        // Each load replaces the cached rows.
        assertEquals(1, rows(UserLocationDatabase.getInstance(app()).helper, UserLocationRecord.class));
        assertEquals(2, rows(LeaderboardDatabase.getInstance(app()).helper, LeaderboardRecord.class));
    }
}
