/*
 * Tests the activity repository against the test server and the local database. It covers fetching
 * and caching the week's activities, reading one day from a fresh cache, refetching once the cache
 * is stale, reloading after raw data is processed, loading routes, and updating and deleting an
 * activity. Each test signs in its own user, adds activities on the server and waits on recorded
 * emissions. The joda clock offset used for staleness is reset after every test.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static co.sytenia.android.testing.DataSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.sytenia.android.data.activity.ActivityRecord;
import co.sytenia.android.data.activity.DatabaseManager;
import co.sytenia.android.data.activity.LocationRecord;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;

import java.time.LocalDate;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

import server.HumanServer;

public class ActivityRepositoryTest extends AppTest {

    /**
     * One server from TestApp. Each test adds its activities under the id of the user it signed
     * in.
     */
    private final HumanServer server = TestApp.server();

    /**
     * Undoes the clock offset set by the staleness test, so later tests see the real time.
     */
    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Loads the activities as the timeline does until they are cached, and returns the list of that
     * size: the rows read from the cache at once may come before or after the fetched list.
     */
    private List<Activity> timeline(ActivityRepository repository, int count) {
        Recorder<List<Activity>> timeline = record(repository.getActivities());
        // Waits for an emission of exactly count items and for count activity rows in the
        // database. Waiting on the rows as well means the next step starts with the cache already
        // written.
        TestApp.waitFor(() -> timeline.values.stream().anyMatch(list -> list.size() == count));
        TestApp.waitFor(() -> rows(DatabaseManager.getInstance(app()).helper, ActivityRecord.class) == count);
        // Takes the first emission of that size, skipping cached lists of another size, such as an
        // empty cache read first.
        return timeline.values.stream().filter(list -> list.size() == count).findFirst().get();
    }

    @Test
    public void activitiesOfTheWeekAreFetchedCachedAndReadBackForADay() {
        User user = TestApp.signIn("week@data.example", "Ann", "Lee");
        // Today's activity and the one three days back both fall in the week, so the timeline
        // reaches two.
        String todays = server.addActivity(user.id, 4, LocalDate.now(), 20).id;
        String older = server.addActivity(user.id, 3, LocalDate.now().minusDays(3), 30).id;
        // Raw data last processed yesterday makes no cache of today stale.
        co.sytenia.android.data.preferences.TrackerManager.getInstance(app()).write(
                TrackerPreferences.initial().lastRawDataProcessed(System.currentTimeMillis() - 86400000L));
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());
        // Finding the three-day-old activity shows the fetch covered more than today.
        assertTrue(timeline(repository, 2).stream().anyMatch(a -> a.id.equals(older)));

        // Fresh cache: the dashboard's day list is read back from the database, nothing is fetched.
        server.addActivity(user.id, 2, LocalDate.now().minusDays(1), 5);
        // Yesterday's activity was just added on the server but was never cached, so the day list,
        // read only from the cache, holds today's single activity.
        Recorder<List<Activity>> day = record(repository.getActivitiesForDay(new org.joda.time.LocalDate()));
        TestApp.waitFor(() -> !day.values.isEmpty());
        // The settle leaves room for any later emission. Exactly one emission shows that no fetch
        // followed the cache read.
        TestApp.settle(300);
        assertEquals(1, day.values.size());
        assertEquals(todays, day.last().get(0).id);

        // Half an hour later the cache is stale: refetched, and the cached rows replaced.
        server.addActivity(user.id, 4, LocalDate.now().minusDays(6), 10);
        // Moves the joda clock 31 minutes ahead, past the half-hour freshness limit, so the next
        // call refetches. The count becomes four: today, one, three and six days back.
        DateTimeUtils.setCurrentMillisOffset(31 * 60 * 1000L);
        // Waiting for four rows confirms the cached rows were replaced by the refetched list.
        timeline(repository, 4);
    }

    @Test
    public void processedRawDataReloadsTheObservedActivities() {
        User user = TestApp.signIn("processed@data.example", "Ann", "Lee");
        server.addActivity(user.id, 4, LocalDate.now(), 20);
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());
        // Caches today's single activity before a fresh subscription is taken.
        timeline(repository, 1);
        // This subscription stays open and is expected to emit again when the processed-raw-data
        // time changes.
        Recorder<List<Activity>> timeline = record(repository.getActivities());

        server.addActivity(user.id, 3, LocalDate.now().minusDays(2), 15);
        // Marking raw data as processed now triggers the reload. The activity two days back, added
        // just before, makes the new list two long.
        TrackerManager.getInstance(app())
                .updatePreferences(p -> p.lastRawDataProcessed(System.currentTimeMillis())).subscribe();
        TestApp.waitFor(() -> timeline.values.stream().anyMatch(list -> list.size() == 2));
    }

    @Test
    public void todaysActivitiesComeWithTheirRoutesForTheMap() {
        User user = TestApp.signIn("map@data.example", "Ann", "Lee");
        HumanServer.ActivityRecord walk = server.addActivity(user.id, 4, LocalDate.now(), 20);
        // Both points are timed one and two minutes after the walk starts, and the map expects
        // both on the walk.
        server.addLocationPoint(user.id, walk.startMs + 60000, 52.52, 13.40);
        server.addLocationPoint(user.id, walk.startMs + 120000, 52.53, 13.41);
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());

        // Skips empty day lists, takes the first non-empty one and attaches its location points,
        // so the recorder completes after a single list.
        Recorder<List<Activity>> today = record(repository.getActivitiesForDay(new org.joda.time.LocalDate())
                .filter(list -> !list.isEmpty()).first().flatMap(repository::addLocationPoints));
        TestApp.waitFor(() -> today.completed);
        assertEquals(2, today.last().get(0).locations.size());
        // 13.41 is the later point, so this checks both the order and the values.
        assertEquals(13.41, today.last().get(0).locations.get(1).getLongitude(), 1e-9);
    }

    @Test
    public void theRouteOfAnActivityIsFetchedOnceThenReadFromTheCache() {
        User user = TestApp.signIn("route@data.example", "Ann", "Lee");
        HumanServer.ActivityRecord walk = server.addActivity(user.id, 4, LocalDate.now().minusDays(1), 20);
        server.addLocationPoint(user.id, walk.startMs + 60000, 52.52, 13.40);
        server.addLocationPoint(user.id, walk.startMs + 120000, 52.53, 13.41);
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());
        // Loads and caches the walk first.
        timeline(repository, 1);

        Recorder<Activity> details = record(repository.getActivity(walk.id));
        TestApp.waitFor(() -> details.completed);
        Recorder<List<LocationPoint>> route = record(repository.getActivityLocationPoints(details.last()));
        TestApp.waitFor(() -> route.completed);
        assertEquals(52.53, route.last().get(1).getLatitude(), 1e-9);
        // Two location rows show the fetched route was cached.
        assertEquals(2, rows(DatabaseManager.getInstance(app()).helper, LocationRecord.class));

        server.addLocationPoint(user.id, walk.startMs + 180000, 52.54, 13.42);
        // A third point was added on the server, but this second request still returns two points,
        // read from the cache.
        Recorder<List<LocationPoint>> again = record(repository.getActivityLocationPoints(details.last()));
        TestApp.waitFor(() -> again.completed);
        assertEquals(2, again.last().size());
    }

    @Test
    public void aChangedTypeIsStoredOnTheServerAndInTheCache() {
        User user = TestApp.signIn("mode@data.example", "Ann", "Lee");
        String id = server.addActivity(user.id, 4, LocalDate.now(), 20).id;
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());
        Activity walk = timeline(repository, 1).get(0);

        // The walk is passed with type 3. The change is then checked first on the server and then
        // in the cache.
        Recorder<Activity> changed = record(repository.updateActivity(walk.type(3)));
        TestApp.waitFor(() -> changed.completed);
        assertEquals(3, server.activity(id).type);
        // Reading back through getActivity shows the cached row carries the new type.
        Recorder<Activity> cached = record(repository.getActivity(id));
        TestApp.waitFor(() -> cached.completed);
        assertEquals(3, cached.last().type);
    }

    @Test
    public void aDeletedActivityLeavesServerAndCache() {
        User user = TestApp.signIn("delete@data.example", "Ann", "Lee");
        String id = server.addActivity(user.id, 4, LocalDate.now(), 20).id;
        ActivityRepository repository = ActivityServiceImpl.getInstance(app());
        Activity walk = timeline(repository, 1).get(0);

        Recorder<Void> deleted = record(repository.deleteActivity(walk));
        TestApp.waitFor(() -> deleted.completed);
        // The server keeps the activity with a deleted flag, while the cache has no activity rows
        // left.
        assertTrue(server.activity(id).deleted);
        assertEquals(0, rows(DatabaseManager.getInstance(app()).helper, ActivityRecord.class));
    }
}
