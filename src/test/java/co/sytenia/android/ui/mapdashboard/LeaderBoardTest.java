/*
 * Tests the dashboard's City and Nearby leaderboards, which the test server builds from users
 * placed around the device position. Each test seeds the signed-in user's walk, adds neighbours at
 * small latitude and longitude offsets with minutes for today, places the device and launches the
 * dashboard. It then reads rows through DashboardSupport. The tests cover ranking by minutes, the
 * tab badges showing the user's own rank, the empty board for a user who has not opted in, high
 * fives sent from a row, and row taps opening a public profile. meAndBob and openCityBoard set up
 * the two-person city board that the last two tests share.
 */
package co.sytenia.android.ui.mapdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.activity.LocationScope;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DashboardSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.public_profile.PublicProfileActivity_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.HumanServer;

public class LeaderBoardTest extends AppTest {

    @Test
    public void boardsListUsersByRankAndTabsBadgeMyRank() throws Exception {
        double lat = 60.17, lon = 24.94;
        User me = TestApp.signIn("board-rank@example.com", "Ina", "Berg");
        DashboardSupport.walkToday(me.id, 45, lat, lon);
        DashboardSupport.neighbour("board-rank-cat@example.com", "Cat", 60, lat - 0.01, lon);
        DashboardSupport.neighbour("board-rank-bob@example.com", "Bob", 20, lat, lon + 0.02);
        // Dan is farther out than the nearby radius but still inside the city, so he counts toward
        // the City rank and not the Nearby one.
        DashboardSupport.neighbour("board-rank-dan@example.com", "Dan", 90, lat + 0.2, lon); // 22 km: city only
        DashboardSupport.placeDevice(lat, lon);

        FragmentActivity activity = (FragmentActivity) TestApp.launch();
        // Each tab label is followed by the user's rank. City is 3 because Dan (90) and Cat (60)
        // beat 45, and Nearby is 2 because only Cat (60) beats 45 there.
        TestApp.waitFor(() -> TestApp.texts(activity).contains("City\n3\nNearby\n2\n"));
        DashboardSupport.tapBoardTab(activity, 0);
        // Rows are ordered by minutes, highest first. The signed-in user's own row reads "Me"
        // instead of a name.
        assertEquals(Arrays.asList("1 Dan 90 min", "2 Cat 60 min", "3 Me 45 min", "4 Bob 20 min"),
                rows(activity, LocationScope.CITY));
        DashboardSupport.tapBoardTab(activity, 1);
        assertEquals(Arrays.asList("1 Cat 60 min", "2 Me 45 min", "3 Bob 20 min"),
                rows(activity, LocationScope.NEARBY));
    }

    @Test
    public void userNotOptedInSeesLoadingInsteadOfTheBoard() throws Exception {
        double lat = 57.70, lon = 11.97;
        User me = TestApp.signIn("board-optout@example.com", "Ola", "Ek");
        me.pulseLeaderBoardOptedIn = false;
        // The opt-out flag is written back through UserAccountManager so the launched app reads
        // the changed user.
        UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).write(me);
        DashboardSupport.neighbour("board-optout-bob@example.com", "Bob", 20, lat, lon + 0.02);
        DashboardSupport.placeDevice(lat, lon);

        FragmentActivity activity = (FragmentActivity) TestApp.launch();
        TestApp.waitFor(() -> TestApp.texts(activity).contains("City\n2\n"));
        DashboardSupport.tapBoardTab(activity, 0);
        // The fixed wait gives the board time to load. After it the City board must still have no
        // rows, and the loading text must be shown instead.
        TestApp.settle(200);
        assertEquals(new ArrayList<String>(), rows(activity, LocationScope.CITY));
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.leaderboard_loading)));
    }

    @Test
    public void highFiveFromARowReachesTheServerAndCountsOnTheRow() throws Exception {
        User me = TestApp.signIn("board-five@example.com", "Eva", "Moe");
        HumanServer.Account bob = meAndBob(me, 59.91, 10.75, "board-five-bob@example.com");
        FragmentActivity activity = openCityBoard();
        List<View> rows = DashboardSupport.boardRows(activity, LocationScope.CITY);
        // With 45 minutes against Bob's 20, the user's own row comes first and Bob's row is at
        // index 1.
        assertEquals("1 Me 45 min", DashboardSupport.rowText(rows.get(0)));

        // This click must send nothing, because the check below requires exactly one reaction from
        // this user.
        rows.get(0).findViewById(R.id.buttonContainer).performClick(); // one's own row has no handler
        rows.get(1).findViewById(R.id.buttonContainer).performClick();
        TestApp.waitFor(() -> "1".equals(DashboardSupport.text(
                DashboardSupport.boardRows(activity, LocationScope.CITY).get(1), R.id.countView)));
        TestApp.waitFor(() -> TestApp.server().reactions().stream().anyMatch(r -> r.fromUserId == me.id));
        // Waiting a little longer lets any second reaction reach the server before the sent
        // reactions are counted.
        TestApp.settle(100); // a second, wrong reaction would arrive by now
        List<HumanServer.ReactionRecord> sent = new ArrayList<>();
        for (HumanServer.ReactionRecord r : TestApp.server().reactions()) {
            if (r.fromUserId == me.id) {
                sent.add(r);
            }
        }
        assertEquals(1, sent.size());
        assertEquals(bob.id, sent.get(0).toUserId);
        // The reaction's context records which board it came from, here "city".
        assertEquals("city", sent.get(0).context.get("leaderboard").getAsString());
    }

    @Test
    public void tappingARowOpensThatUsersPublicProfile() throws Exception {
        User me = TestApp.signIn("board-open@example.com", "Liv", "Dahl");
        HumanServer.Account bob = meAndBob(me, 55.68, 12.57, "board-open-bob@example.com");
        FragmentActivity activity = openCityBoard();

        TestApp.tap(DashboardSupport.boardRows(activity, LocationScope.CITY).get(1)
                .findViewById(R.id.leaderboard_item_name));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublicProfileActivity_.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing "userId" extra fail the comparison instead of passing by
        // chance.
        assertEquals(bob.id, next.getIntExtra("userId", -1));
    }

    private static HumanServer.Account meAndBob(User me, double lat, double lon, String bobEmail) {
        DashboardSupport.walkToday(me.id, 45, lat, lon);
        DashboardSupport.placeDevice(lat, lon);
        // Bob is placed 0.02 degrees east of the device with 20 minutes, so he ranks below the
        // user's 45 minutes on the City board.
        return DashboardSupport.neighbour(bobEmail, "Bob", 20, lat, lon + 0.02);
    }

    private static FragmentActivity openCityBoard() throws Exception {
        FragmentActivity activity = (FragmentActivity) TestApp.launch();
        // "City\n1\n" shows the signed-in user ranked first, which means the board data has
        // arrived.
        TestApp.waitFor(() -> TestApp.texts(activity).contains("City\n1\n"));
        DashboardSupport.tapBoardTab(activity, 0);
        // The rows are built after the tab is tapped, so the helper waits until both the user's
        // and Bob's rows are present.
        TestApp.waitFor(() -> DashboardSupport.boardRows(activity, LocationScope.CITY).size() == 2);
        return activity;
    }

    /**
     * Flattens each row to its text, such as "1 Dan 90 min", so whole boards can be compared as
     * lists.
     */
    private static List<String> rows(Activity activity, LocationScope scope) {
        List<String> texts = new ArrayList<>();
        for (View row : DashboardSupport.boardRows((FragmentActivity) activity, scope)) {
            texts.add(DashboardSupport.rowText(row));
        }
        return texts;
    }
}
