/*
 * Tests that the profile is fetched from the test server, stored by ProfileManager and served from
 * that store while fresh. A second observer therefore sees the stored stats and not new server
 * data.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static org.junit.Assert.assertEquals;

import co.sytenia.android.data.preferences.ProfileManager;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;

import java.time.LocalDate;

import org.junit.Test;

import server.HumanServer;

public class ProfileRepositoryTest extends AppTest {

    private final HumanServer server = TestApp.server();

    @Test
    public void myProfileIsFetchedStoredAndServedFromTheStoreWhileFresh() {
        User me = TestApp.signIn("profile@data.example", "Ann", "Lee");
        server.addActivity(me.id, 4, LocalDate.now(), 35);
        ProfileRepository repository = SingletonProfileRepository.getInstance(app());

        Recorder<Profile> dashboard = record(repository.observeProfile());
        TestApp.waitFor(() -> dashboard.last() != null);
        // 35 minutes of activity today gives 2100 seconds active today.
        assertEquals(35 * 60, dashboard.last().stats.activeToday);
        TestApp.waitFor(() -> ProfileManager.getInstance(app()).read() != null);
        assertEquals(me.id, ProfileManager.getInstance(app()).read().userId);

        // Yesterday's new activity exists only on the server. The second observer still gets a
        // single emission with the same 2100 seconds, showing that nothing was refetched.
        server.addActivity(me.id, 3, LocalDate.now().minusDays(1), 10);
        Recorder<Profile> profile = record(repository.observeProfile());
        TestApp.waitFor(() -> profile.last() != null);
        TestApp.settle(300);
        assertEquals(1, profile.values.size());
        assertEquals(35 * 60, profile.last().stats.activeToday);
    }
}
