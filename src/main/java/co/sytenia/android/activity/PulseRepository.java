/*
 * Keeps pulse data (user locations plus city and nearby leaderboards) for the current location: it
 * fetches it from the API, caches it in two local tables and republishes it to observers. Each
 * pulse pushed into pulseSubject fans out to three derived subjects, and the public getters merge
 * a one-off read of the cached rows with those live subjects. Loads start from getUserLocations,
 * reload or the event-bus callbacks, and loadPulse lets only one run at a time through the loading
 * flag. Staleness is judged from the last load location, the last load time and the tracker
 * preferences' last-processed timestamp.
 */
package co.sytenia.android.activity;

import android.annotation.SuppressLint;
import android.location.Location;

import logging.tree.Logger;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.data.leaderboard.LeaderboardDatabaseBase;
import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.data.userlocations.UserLocationDatabaseBase;
import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EventMarker;
import co.sytenia.android.events.payloads.ReactionEvent;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.rest.human.types.UserLocation;
import co.sytenia.android.rx.bridge.RxHelper;
import co.sytenia.android.rx.functions.Transformer;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.CursorUtils;
import co.sytenia.android.util.Tuple;

import com.yahoo.squidb.sql.TableStatement;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.data.SquidCursor;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

import rx.Observable;

public class PulseRepository {

    /**
     * isStale reports stale once the last load is more than 30 minutes old, wherever the device
     * is.
     */
    private static final Duration STALE_INTERVAL = Duration.standardMinutes(30L);

    /**
     * PublishSubject only delivers items emitted after a subscription, so a late observer depends
     * on the cached-row read in the getters.
     */
    private rx.subjects.PublishSubject<PulseData> pulseSubject = rx.subjects.PublishSubject.create();

    private rx.subjects.PublishSubject<List<UserLocation>> userLocationsSubject = rx.subjects.PublishSubject.create();

    private rx.subjects.PublishSubject<List<LeaderBoardEntry>> cityLeaderboardSubject = rx.subjects.PublishSubject.create();

    private rx.subjects.PublishSubject<List<LeaderBoardEntry>> nearbyLeaderboardSubject = rx.subjects.PublishSubject.create();

    /**
     * The collaborators below have no initializer here and must be assigned before register or any
     * load is used.
     */
    HumanApiClient apiClient;

    ReactionService reactionApi;

    LeaderboardDatabaseBase leaderboardStore;

    UserLocationDatabaseBase userLocationStore;

    BaseTrackerManager trackerPreferencesSource;

    AppEventBus eventBus;

    UserRepository activityDataSource;

    ProfileRepository trackerSource;

    /**
     * Location and time of the last load. Both are null until the first load, and isStale treats
     * that as stale.
     */
    private Location lastLocation;

    private DateTime lastLoadTime;

    /**
     * Set while a pulse load is in flight. loadPulse skips new loads until clearLoading resets it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);


    public PulseRepository() {
        super();
        // This wiring happens once per instance. Each later pulse is split into the user-location
        // list and the two leaderboards, and each goes to its own subject.
        pulseSubject.map(PulseRepository::extractUserLocations)
                .filter(ListMapFunc.getInstance())
                .subscribe(userLocationsSubject);

        pulseSubject.filter(PulseDataMapperFunc.getInstance())
                .filter(PulseDataPrepFunc.getInstance())
                .map(PulseDataOutputFunc.getInstance())
                .subscribe(cityLeaderboardSubject);

        pulseSubject.filter(PulseDataSummaryFunc.getInstance())
                .filter(PulseDataNormalizeFunc.getInstance())
                .map(PulseDataMergeFunc.getInstance())
                .subscribe(nearbyLeaderboardSubject);
    }

    static List<UserLocation> extractUserLocations(PulseData data) {
        return data.userLocations;
    }

    static Boolean hasCityLeaderboard(PulseData pd) {
        return pd.hasLeaderboard(LocationScope.CITY);
    }

    static List getCityLeaderboard(PulseData pd) {
        return pd.getLeaderboard(LocationScope.CITY);
    }

    static Boolean hasNearbyLeaderboard(PulseData pd) {
        return pd.hasLeaderboard(LocationScope.NEARBY);
    }

    static List getNearbyLeaderboard(PulseData pd) {
        return pd.getLeaderboard(LocationScope.NEARBY);
    }

    /**
     * Subscribes this instance to the event bus so both onEvent overloads receive events. eventBus
     * must already be set.
     */
    public void register() {
        eventBus.register(this);
    }

    /**
     * When activity data has been processed, reloads the pulse if anything
     * is observing it.
     *
     * @param marker {@link EventMarker} for the processed activity data.
     */
    public void onEvent(EventMarker marker) {
        Logger.d("Activity data processed: %s", marker);
        // Reloads only when something observes a derived subject, so processed activity data
        // causes no network fetch that nobody would see.
        if (userLocationsSubject.hasObservers() || cityLeaderboardSubject.hasObservers() || nearbyLeaderboardSubject.hasObservers()) {
            reload();
        }
    }

    public void onEvent(ReactionEvent event) {
        Logger.d("Reaction added event: %s", event.reaction);
        // Moves reaction handling onto the io scheduler so that database work stays off the
        // posting thread. Subscribing with the empty subscriber is what makes the observable run.
        Observable.create(ResultAction.create(this, event))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxHelper.emptySubscriber());
    }

    void saveReactionAndRefresh(ReactionEvent event, rx.Subscriber res) {
        // event.index is taken as the user id whose cached rows get the reaction. Both
        // leaderboards are then re-read from the database and pushed so observers see the change.
        // After that the subscriber is completed.
        updateCachedReaction(event.index, event.reaction);
        republishLeaderboard(LocationScope.NEARBY);
        republishLeaderboard(LocationScope.CITY);
        res.onCompleted();
    }

    public Observable<List<UserLocation>> getUserLocations(Location location) {
        // Starts a non-forced load, which only fetches if checkStale says so. It then returns the
        // cached rows, read on io, merged with every later update.
        loadPulse(location, false);
        final Observable fresh = Observable.create(this::refreshUserLocations)
                .subscribeOn(rx.schedulers.Schedulers.io());
        return Observable.merge(fresh, userLocationsSubject);
    }

    private void refreshUserLocations(rx.Subscriber res) {
        res.onNext(loadUserLocations());
    }

    public Observable<List<LeaderBoardEntry>> getLeaderboard(LocationScope scope) {
        // Any scope other than CITY, including null, selects the nearby stream. Unlike
        // getUserLocations, this does not start a load.
        return LocationScope.CITY.equals(scope)
                ? getCityLeaderboardSubject()
                : getNearbyLeaderboardSubject();
    }

    private void refreshCityLeaderboard(rx.Subscriber res) {
        res.onNext(loadLeaderboard(LocationScope.CITY));
    }

    /**
     * Emits the city rows now cached, then each city leaderboard that a load or a republish pushes
     * through cityLeaderboardSubject.
     */
    public Observable<List<LeaderBoardEntry>> getCityLeaderboardSubject() {
        final Observable fresh = Observable.create(this::refreshCityLeaderboard)
                .subscribeOn(rx.schedulers.Schedulers.io());
        return Observable.merge(fresh, cityLeaderboardSubject);
    }

    private void refreshNearbyLeaderboard(rx.Subscriber res) {
        res.onNext(loadLeaderboard(LocationScope.NEARBY));
    }

    public Observable<List<LeaderBoardEntry>> getNearbyLeaderboardSubject() {
        final Observable fresh = Observable.create(this::refreshNearbyLeaderboard)
                .subscribeOn(rx.schedulers.Schedulers.io());
        return Observable.merge(fresh, nearbyLeaderboardSubject);
    }

    public Observable<Reaction> addReaction(int target, LocationScope scope) {
        Logger.d("Adding reaction to user %s on leaderboard %s", target, scope);
        // The scope goes out as the leaderboard parameter, lower-cased with Locale.ROOT so the
        // result does not depend on the device locale. For example, a scope printing as CITY is
        // sent as city. Each returned reaction is also reported to analytics.
        return reactionApi.addReaction(target, CollectionUtils.toMap(
                Tuple.create("leaderboard", scope.toString().toLowerCase(Locale.ROOT))))
                .doOnNext(PulseRepository::trackReactionAdded)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private static void trackReactionAdded(Reaction reaction) {
        AnalyticsTracker.getInstance()
                .sendEvent("leaderboard", "add", "reaction");
    }

    private static Boolean isBeforeToday(DateTime time) {
        // True when time falls on an earlier calendar day in the default time zone. For example, a
        // load at 23:50 yesterday counts as stale at 00:05 today, even though only 15 minutes have
        // passed.
        return new LocalDate().isAfter(new LocalDate(time));
    }

    public Observable<Boolean> checkStale(Location location) {
        final Transformer<Object, Boolean> dateCheck = (date) -> isBeforeToday((DateTime) date);
        // The preferences' last raw-data processing time is compared with lastLoadTime, so newly
        // processed activity also makes the data stale.
        return trackerPreferencesSource.loadPreferences()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(TrackerPreferences::lastRawDataProcessed)
                .map((processed) -> isStale(location, dateCheck, (DateTime) processed))
                .doOnNext(PulseRepository::logStale);
    }

    private Boolean isStale(Location location, Transformer<Object, Boolean> dateCheck, DateTime processed) {
        // The null checks come before any use of lastLocation or lastLoadTime. Example: a load
        // made today, 10 minutes ago, 300 m away, with nothing processed since, makes every clause
        // false, so the data is not stale. Moving 600 m (distanceTo is in metres) or waiting 31
        // minutes makes it stale.
        return null == lastLocation
                || 500 < lastLocation.distanceTo(location)
                || null == lastLoadTime
                || null != processed && processed.isAfter(lastLoadTime)
                || dateCheck.apply(lastLoadTime)
                || new Duration(new DateTime(lastLoadTime), DateTime.now()).isLongerThan(STALE_INTERVAL);
    }

    private static void logStale(Boolean x) {
        Logger.i("Stale: %s", x);
    }

    public Observable<Boolean> reload() {
        Logger.d("Reload");
        // With no previous location there is nothing to reload, so it just emits true. Otherwise
        // it forces a load at the last location and returns a stream that emits true for every
        // later pulse, not only the one started here.
        Observable stale = Observable.just(true);
        if (null != lastLocation) {
            this.loadPulse(lastLocation, true);
            stale = pulseSubject.map(PulseRepository::alwaysTrue);
        }
        return stale;
    }

    static Boolean alwaysTrue(PulseData pd) {
        return true;
    }

    /**
     * Refreshes the pulse data for the given location, unless a load is
     * already in progress.
     * <p/>
     * Internally this method kicks off the async calls to load the data and
     * does not wait for the results to load.
     * <p/>
     * {@link #getCityLeaderboardSubject()} and {@link #getNearbyLeaderboardSubject()} return
     * Observables which emit the leaderboard results when they become available.
     * <p/>
     *
     * @param location current location
     * @param force    load even if the cached data is not stale
     */
    protected synchronized void loadPulse(Location location, boolean force) {
        // getAndSet checks and claims the flag in one atomic step, so two callers cannot both
        // start a load.
        if (loading.getAndSet(true)) {
            Logger.v("Skipping pulse reload, already updating");
        } else {
            Logger.v("Loading pulse data for location: %s", location);
            // The staleness flag passes a filter built from force. Two flatMap steps then produce
            // the PulseData that reaches the subscriber built around pulseSubject.
            Observable<PulseData> pulse = checkStale(location)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .filter(BooleanToggleFunc.create(force))
                    .flatMap(LocationToggleFunc.create(this, location))
                    .flatMap(PulseDataMapFunc.create(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnTerminate(RefreshAction.create(this));
            pulse.subscribe(PulseDataSinkAction.create(pulseSubject), ErrorAction.getInstance());
        }
    }

    static Boolean combineFlags(boolean a, Boolean b) {
        return a || b;
    }
    
    Observable pulseForLocation(Location location, Boolean loaded) {
        return fetchPulseData(location);
    }

    void clearLoading() {
        this.loading.set(false);
    }

// Raw data loading

    static void logPulseError(Throwable t) {
        Logger.e(t, "No pulse data");
    }

    /**
     * Retrieves the pulse data for the given location from the server.
     */
    protected Observable<PulseData> fetchPulseData(Location location) {
                // Each item that passes the filter runs through the side-effect steps in the order
                // listed before it is emitted. The request is subscribed on io.
                Observable src = apiClient.getPulseData(location)
                        .filter(PulseDataConvertFunc.getInstance())
                        .doOnNext(PulseDataAction.getInstance())
                        .doOnNext(PulseDataStoreAction.create(this))
                        .doOnNext(PulseDataHandlerAction.create(this))
                        .doOnNext(LocatedPulseAction.create(this, location));
        return src.subscribeOn(rx.schedulers.Schedulers.io());
    }

    static void logLoaded(PulseData pd) {
        Logger.v("Loaded pulse data from api:  %s", pd);
    }

    final void markLoaded(PulseData d) {
        // Records the current time as lastLoadTime, which isStale checks against the 30-minute
        // limit and the processed timestamp.
        this.lastLoadTime = DateTime.now();
    }

    void storeLocation(Location location, PulseData d) {
        // isStale uses this for its 500 m check, and reload reloads from it.
        this.lastLocation = location;
    }

    /**
     * Merges the {@link PulseData} information with
     * information on the current users profile.
     *
     * @param pulseData the pulse data to update
     * @return the updated {@code pulseData} bean.
     */
    protected Observable<PulseData> withUserData(PulseData pulseData) {
        // first() keeps only the first user and the first profile that pass the filters, so
        // combineLatest emits once, when both have arrived.
        Observable<User> user = activityDataSource.observeUser()
                .filter(UserMapFunc.getInstance())
                .first();
        Observable<Profile> profile = trackerSource.observeProfile()
                .filter(ProfileMapFunc.getInstance())
                .first();
        return Observable.combineLatest(user, profile, UserProfileCombineFunc.getInstance())
                .map(PulseDataLookupFunc.create(this, pulseData));
    }

    PulseData applyProfiles(PulseData p, Tuple tuple) {
        // The tuple's key holds the User and its val the Profile, matching the casts. A
        // leaderboard that is absent is skipped.
        if (p.hasLeaderboard(LocationScope.CITY)) {
            applyUserProfile(p.getLeaderboard(LocationScope.CITY), (User) tuple.key, (Profile) tuple.val);
        }
        if (p.hasLeaderboard(LocationScope.NEARBY)) {
            applyUserProfile(p.getLeaderboard(LocationScope.NEARBY), (User) tuple.key, (Profile) tuple.val);
        }
        return p;
    }

    protected void applyUserProfile(List<LeaderBoardEntry> entries,
                                    final User user,
                                    final Profile profile) {
        // The collected list is not kept, so only changes made to the entries themselves remain in
        // the pulse data.
        com.annimon.stream.Stream.of(entries)
                .filter(LeaderBoardEntryFilter.getInstance())
                .map(LeaderBoardEntryMapFunc.create(profile, user))
                .collect(com.annimon.stream.Collectors.toList());
    }

    static boolean isSelf(LeaderBoardEntry entry) {
        return entry.isSelf;
    }

    static LeaderBoardEntry fillEntry(Profile profile, User user, LeaderBoardEntry entry) {
        // activeToday is in seconds, like the entry's seconds.
        entry.seconds(profile.stats.activeToday);
        // Overwrites the entry's seconds and picture URL with the local user's values. For
        // example, an activeToday of 1800 sets the entry to 1800 seconds. The same entry object is
        // returned.
        entry.profilePictureBaseURL = user.profilePictureUrl;
        return entry;
    }

// caching

    /**
     * Caches pulse data in the local database.
     *
     * @param pulseData the pulse data to cache
     */
    protected void cachePulseData(PulseData pulseData) {
        // A null list or null leaderboard map leaves the matching cached rows untouched. Each
        // scope is replaced only when it is present.
        if (null != pulseData.userLocations) {
            saveUserLocations(pulseData.userLocations);
        }
        if (null != pulseData.leaderboards) {
            if (pulseData.hasLeaderboard(LocationScope.CITY)) {
                saveLeaderboard(LocationScope.CITY, pulseData.getLeaderboard(LocationScope.CITY));
            }
            if (pulseData.hasLeaderboard(LocationScope.NEARBY)) {
                saveLeaderboard(LocationScope.NEARBY, pulseData.getLeaderboard(LocationScope.NEARBY));
            }
        }
    }

    protected void saveUserLocations(List<UserLocation> userLocations) {
        // The delete and the inserts share one transaction. setTransactionSuccessful runs only
        // after every row is persisted, so if a persist throws, endTransaction rolls back and the
        // old rows stay. An empty list clears the table.
        userLocationStore.helper.beginTransaction();
        try {
            int deleted = userLocationStore.helper.deleteAll(UserLocationRecord.class);
            Logger.v("Deleted: %s", deleted);
            com.annimon.stream.Stream.of(userLocations)
                    .map(UserLocationMapFunc.create(this))
                    .forEach(userLocationStore.helper::persist);
            userLocationStore.helper.setTransactionSuccessful();
        } finally {
            userLocationStore.helper.endTransaction();
        }
    }

    protected void saveLeaderboard(LocationScope scope,
                                   List<LeaderBoardEntry> entries) {
        leaderboardStore.helper.beginTransaction();
        try {
            // Only rows whose leaderboard column equals scope.name() are replaced, so saving CITY
            // leaves the NEARBY rows in place.
            final int deleted = leaderboardStore.helper.deleteWhere(LeaderboardRecord.class,
                    LeaderboardRecord.leaderboard.eq(scope.name()));
            Logger.v("Deleted: %s", deleted);
            com.annimon.stream.Stream.of(entries)
                    .map(LeaderBoardEntryScopeFunc.create(this, scope))
                    .forEach(leaderboardStore.helper::persist);
            leaderboardStore.helper.setTransactionSuccessful();
        } finally {
            leaderboardStore.helper.endTransaction();
        }
    }

    private LeaderboardRecord toRecord(LocationScope scope, LeaderBoardEntry entry) {
        return toLeaderboardRecord(scope, entry);
    }

    protected void updateCachedReaction(int userId, Reaction reaction) {
        Logger.v("Updating the cached entries for user %s with new reaction: %s", userId, reaction);
        // The update query matches on user id alone, so the user's rows on both leaderboards get
        // the reaction.
        updateLeaderboardRecord(userId, ReactionRecordFunc.create(reaction));
    }

    static LeaderboardRecord applyReaction(Reaction reaction, LeaderboardRecord record) {
        Logger.v("Updating entry on leaderboard: %s", record.getLeaderboard());
        record.addReaction(reaction);
        return record;
    }

    protected void republishLeaderboard(LocationScope scope) {
        Logger.v("Re-publishing leaderboard %s", scope);
        // Re-reads the rows from the database rather than reusing a pulse, so the result includes
        // changes made only to the cache, such as a new reaction.
        leaderboardSubject(scope).onNext(loadLeaderboard(scope));
    }

    protected rx.subjects.PublishSubject<List<LeaderBoardEntry>> leaderboardSubject(LocationScope scope) {
        // Any scope other than NEARBY, including null, maps to the city subject.
        return LocationScope.NEARBY.equals(scope)
                ? nearbyLeaderboardSubject
                : cityLeaderboardSubject;
    }

// raw queries

    @SuppressLint("NewApi")
    protected List<UserLocation> loadUserLocations() {
        // The lint suppression covers try-with-resources on the cursor, which needs API 19. The
        // list is fully collected inside the try, so every row is read before the cursor closes.
        try (SquidCursor cursor = userLocationStore.helper
                .query(UserLocationRecord.class, Query.select())
        ) {
            return (List<UserLocation>) CursorUtils.toObservable(cursor)
                    .map(UserLocationRecordFunc.create(this, new UserLocationRecord()))
                    .collect(com.annimon.stream.Collectors.toList());
        }
    }

    UserLocation readUserLocation(UserLocationRecord record, SquidCursor cursor) {
        // The record is filled from the cursor's current row and converted at once, so the same
        // record can be refilled for the next row.
        record.readPropertiesFromCursor(cursor);
        return toUserLocation(record);
    }

    @SuppressLint("NewApi")
    protected List<LeaderBoardEntry> loadLeaderboard(LocationScope scope) {
        // Reads only the rows tagged with scope.name(), which is the value toLeaderboardRecord
        // writes.
        try (SquidCursor cursor = leaderboardStore.helper.query(LeaderboardRecord.class,
                Query.select().where(LeaderboardRecord.leaderboard.eq(scope.name())))
        ) {
            return (List<LeaderBoardEntry>) CursorUtils.toObservable(cursor)
                    .map(LeaderboardRecordFunc.create(this, new LeaderboardRecord()))
                    .collect(com.annimon.stream.Collectors.toList());
        }
    }

    LeaderBoardEntry readLeaderboardEntry(LeaderboardRecord record, SquidCursor cursor) {
        record.readPropertiesFromCursor(cursor);
        return toLeaderBoardEntry(record);
    }

    @SuppressLint("NewApi")
    protected void updateLeaderboardRecord(int userId, Transformer<LeaderboardRecord, LeaderboardRecord> updater) {
        leaderboardStore.helper.beginTransaction();
        // Rows are selected by user id. Each one goes through updater via applyUpdate and is then
        // handed to the persist action, inside the same transaction.
        try (SquidCursor cursor = leaderboardStore.helper
                .query(LeaderboardRecord.class, Query.select()
                        .where(LeaderboardRecord.userId.eq(userId)))) {
            leaderboardStore.helper.setTransactionSuccessful();
            CursorUtils.toObservable(cursor)
                    .map(LeaderboardRecordMapFunc.create(new LeaderboardRecord(), updater))
                    .forEach(LeaderboardRecordPersistAction.create(this));
        } finally {
            leaderboardStore.helper.endTransaction();
        }
    }

    static LeaderboardRecord applyUpdate(LeaderboardRecord record, Transformer forward,
                                                 SquidCursor cursor) {
        record.readPropertiesFromCursor(cursor);
        // Loads the current row into record and returns whatever forward produces from it.
        return (LeaderboardRecord) forward.apply(record);
    }

    void saveLeaderboardRecord(LeaderboardRecord updated) {
        Logger.v("Updating entry for user: %s", updated.getUserId());
        // With REPLACE, a row that conflicts with the updated one is overwritten instead of
        // causing a failure.
        leaderboardStore.helper.persistWithOnConflict(updated, TableStatement.ConflictAlgorithm.REPLACE);
    }

// mapping

    protected LeaderboardRecord toLeaderboardRecord(LocationScope scope, LeaderBoardEntry e) {
        // The scope is stored by enum name, the key that saveLeaderboard and loadLeaderboard
        // filter on. toLeaderBoardEntry maps the other fields back but drops the scope.
        return new LeaderboardRecord()
                .setUserId(e.userId)
                .setLeaderboard(scope.name())
                .setSeconds(e.seconds)
                .setIsSelf(e.isSelf)
                .setName(e.name)
                .setRank(e.rank)
                .setProfilePictureBaseURL(e.profilePictureBaseURL)
                .setReactions(e.reactions);
    }

    protected LeaderBoardEntry toLeaderBoardEntry(LeaderboardRecord r) {
        return new LeaderBoardEntry()
                .userId(r.getUserId())
                .seconds(r.getSeconds())
                .isSelf(r.getIsSelf())
                .name(r.getName())
                .rank(r.getRank())
                .profilePictureBaseURL(r.getProfilePictureBaseURL())
                .reactions(r.getReactions());
    }

    protected UserLocationRecord toUserLocationRecord(UserLocation userLocation) {
        return new UserLocationRecord()
                .setSeconds(userLocation.seconds)
                .setLat(userLocation.lat)
                .setLon(userLocation.lon)
                .setLastUpdated(userLocation.lastUpdated)
                .setDistanceM(userLocation.distanceM);
    }

    protected UserLocation toUserLocation(UserLocationRecord r) {
        return new UserLocation()
                .seconds(r.getSeconds())
                .lat(r.getLat())
                .lon(r.getLon())
                .distanceM(r.getDistanceM())
                .lastUpdated(r.getLastUpdated());
    }


}
