/*
 * Tests that enabling tracking requests a sync on the first account and stores the flag in the
 * TRACKER preferences. It also checks that startSync asks for another sync only when the last
 * completed one is more than a minute old.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import co.sytenia.android.R;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.tracking.sync.HumanAccountService;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

public class TrackerManagerTest extends AppTest {

    /**
     * Sync status of the first account for the app's sync authority, or null while no account
     * exists.
     */
    private static ShadowContentResolver.Status syncStatus() {
        Account account = HumanAccountService.getFirstAccount(app());
        return account == null ? null : ShadowContentResolver.getStatus(account, app().getString(R.string.sync_authority));
    }

    /**
     * Stores a last-completed time the given milliseconds before now and waits until it is saved,
     * so that startSync reads it.
     */
    private static void lastSyncAgo(TrackerManager trackers, long millis) {
        Recorder<TrackerPreferences> saved = record(
                trackers.updatePreferences(p -> p.withLastCompleted(System.currentTimeMillis() - millis)));
        TestApp.waitFor(() -> saved.completed);
    }

    @Test
    public void enabledTrackingSyncsAndTheScreensAskForASyncOnlyOnceAMinuteHasPassed() {
        TestApp.signIn("tracker@data.example", "Ann", "Lee");
        TrackerManager trackers = TrackerManager.getInstance(app());

        // The update is not awaited here. The wait below polls until a sync request is recorded.
        record(trackers.updatePreferences(p -> p.trackingEnabled(true)));
        TestApp.waitFor(() -> syncStatus() != null && syncStatus().syncRequests > 0);
        assertTrue(app().getSharedPreferences("TRACKER", 0).getString("OBJECT", "").contains("\"trackingEnabled\":true"));
        // Baseline request count, compared after each startSync.
        int requests = syncStatus().syncRequests;

        // Ten seconds since the last sync is under a minute, so the count stays the same.
        lastSyncAgo(trackers, 10000);
        trackers.startSync();
        TestApp.settle(300);
        assertEquals(requests, syncStatus().syncRequests);

        // 120 seconds is past a minute, so exactly one more request follows.
        lastSyncAgo(trackers, 120000);
        trackers.startSync();
        TestApp.waitFor(() -> syncStatus().syncRequests == requests + 1);
    }
}
