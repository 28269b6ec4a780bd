/*
 * Keeps the tracker preferences and makes the device follow them. Preferences are read through
 * preferencesStore (loadPreferences swaps a missing value for TrackerPreferences.initial()) and
 * changed by updatePreferences. Each saved change is passed with its previous value to
 * onPreferencesChanged, which subscribes to Google Fit, turns the sync account on or off, starts
 * or stops ActiveTrackingService and posts a stale-data event. The package-private fields must be
 * filled in by a subclass such as TrackerManager before start() applies the stored preferences
 * once, with no previous value. syncAll and syncWithTimeout report sync status built from stored
 * timestamps and SyncHelper queries.
 */
package co.sytenia.android.activity;

import android.widget.Toast;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EventMarker;
import co.sytenia.android.data.preferences.TrackerStore;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.google.availability.AvailabilityObservable;
import co.sytenia.android.google.fit.SubscriptionDataTypesObservable;
import co.sytenia.android.model.Copyable;
import co.sytenia.android.model.SyncState;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.model.User;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.rx.functions.Transformer;
import co.sytenia.android.tracking.sync.SyncHelper;
import co.sytenia.android.tracking.trackers.ActiveTrackingService;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.Tuple;

import logging.tree.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class BaseTrackerManager {

    /**
     * Minimum age of the last sync before isDataStale reports the data as stale; one minute is
     * 60,000 ms.
     */
    public static final org.joda.time.Duration SYNC_INTERVAL = org.joda.time.Duration.standardMinutes(1L);
    HumanApplication application;

    TrackerStore preferencesStore;

    UserAccountStore syncStore;

    HumanApiClient apiClient;

    AppEventBus eventBus;

    /**
     * Broadcasts each value saved by updatePreferences; a PublishSubject replays nothing, so
     * observers of observePreferences only see updates made after they subscribe.
     */
    private final rx.subjects.PublishSubject<TrackerPreferences> preferencesSubject = rx.subjects.PublishSubject.create();

    public BaseTrackerManager() {
    }

    public Observable<TrackerPreferences> updatePreferences(Transformer<TrackerPreferences, TrackerPreferences> updater) {
        // Because of subscribeOn, loading, running the updater, saving and the change handling all
        // run on the io scheduler rather than the caller's thread.
        return loadPreferences()
                        .map(applyUpdate(updater))
                        .flatMap(persistPreferences())
                        .doOnNext((rx.functions.Action1<TrackerPreferences>) preferencesSubject::onNext)
                        .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private static rx.functions.Func1<TrackerPreferences, Tuple<TrackerPreferences, TrackerPreferences>> applyUpdate(Transformer<TrackerPreferences, TrackerPreferences> updater) {
        // The updater receives old.copy() rather than old, and the tuple keeps the loaded object
        // as its key for the later old-versus-new comparison.
        return old -> Tuple.of(old, updater.apply(old != null? old.copy(): null));
    }

    private rx.functions.Func1<Tuple<TrackerPreferences, TrackerPreferences>, Observable<TrackerPreferences>> persistPreferences() {
        // Only the new value (val) is saved, and the change handler runs once the save completes,
        // so a save that ends in error never reaches onPreferencesChanged.
        return prefs -> preferencesStore
                .saveAsync((TrackerPreferences) prefs.val)
                .doOnCompleted((rx.functions.Action0) () -> applyPreferenceChange(prefs));
    }

    private void applyPreferenceChange(Tuple<TrackerPreferences, TrackerPreferences> prefs) {
        onPreferencesChanged(prefs.key, (TrackerPreferences) prefs.val);
    }

    public void start() {
        Logger.i("Initializing");
        // Unlike loadPreferences, no defaults are substituted: if nothing is stored, the filter
        // drops the null and no tracker state is changed.
        preferencesStore.loadAsync()
                .filter(Checks::isNotNull)
                .subscribe(this::onPreferencesLoaded, this::onInitError);
    }

    private void onInitError(Throwable throwable) {
        reportError("Could not initialize tracking", throwable);
    }

    final void onPreferencesLoaded(TrackerPreferences preferences) {
        // A null old value marks a first load: checkStaleData then posts nothing, and active
        // tracking is started whenever it is enabled and not PASSIVE.
        onPreferencesChanged(null, preferences);
    }

    public Observable<TrackerPreferences> loadPreferences() {
        return preferencesStore.loadAsync()
                .map(prefs -> {
                    return withDefaults(prefs);
                });
    }

    static TrackerPreferences withDefaults(TrackerPreferences prefs) {
        return prefs == null? TrackerPreferences.initial() : prefs;
    }

    public Observable<TrackerPreferences> observePreferences() {
        return preferencesSubject.asObservable();
    }

    public void startSync() {
        // Only stale preferences trigger an immediate sync request; errors go to logInfo rather
        // than reportError, so no Toast appears.
        loadPreferences()
                .filter(BaseTrackerManager::isDataStale)
                .subscribe(this::configureSyncAccount, BaseTrackerManager::logInfo);
    }

    /**
     * Stale when no sync was ever attempted, or when the elapsed time exceeds SYNC_INTERVAL. The
     * current instant, lastSyncTimeStamp and SYNC_INTERVAL.getMillis() must share one unit.
     */
    static Boolean isDataStale(TrackerPreferences preferences) {
        // Example: a last sync 90,000 ms ago exceeds 60,000 ms and is stale; one 30,000 ms ago is
        // not, and exactly 60,000 ms is not either because the comparison is strict.
        return !preferences.hasAttemptedSync()
                || (org.joda.time.DateTime.now().getMillis() - preferences.lastSyncTimeStamp()) > SYNC_INTERVAL.getMillis();
    }

    private static void logInfo(Object message) {
        Checks.ignore(message);
    }

    private void configureSyncAccount(TrackerPreferences preferences) {
        SyncHelper.requestImmediateSync(application);
    }

    public Observable<SyncState> syncWithTimeout(long waitTime, TimeUnit timeUnit) {
        // interval emits once per waitTime, starting after the first waitTime, so syncAll is
        // re-run on every tick until unsubscribed rather than once.
        return Observable.interval(waitTime, timeUnit)
                .flatMap(this::onSyncTimeout);
    }

    private Observable onSyncTimeout(Long tick) {
        return syncAll();
    }

    public Observable<SyncState> syncAll() {
        // Each map adds one live SyncHelper reading to a SyncState seeded with the stored
        // completed and postponed timestamps; the readings are taken per subscription, so every
        // call yields a fresh snapshot.
        return loadPreferences()
                .map(BaseTrackerManager::toSyncState)
                .map(this::withSyncAccountEnabled)
                .map(BaseTrackerManager::withMasterSyncEnabled)
                .map(this::withSyncRunning)
                .map(this::withSyncPending);
    }

    private static SyncState toSyncState(TrackerPreferences preferences) {
        return new SyncState()
                .withLastCompletedSync(preferences.lastCompletedSyncTimestamp)
                .withLastPostponedSync(preferences.lastPostponedSyncTimestamp);
    }

    private SyncState withSyncAccountEnabled(SyncState state) {
        return state.withSyncAccountEnabled(SyncHelper.isAutoSyncEnabled(application));
    }

    private static SyncState withMasterSyncEnabled(SyncState state) {
        return state.withMasterSyncEnabled(SyncHelper.isMasterSyncEnabled());
    }

    private SyncState withSyncRunning(SyncState state) {
        return state.withSyncRunning(SyncHelper.isSyncActive(application));
    }

    private SyncState withSyncPending(SyncState state) {
        return state.withSyncPending(SyncHelper.isSyncPending(application));
    }

    protected void onPreferencesChanged(TrackerPreferences oldPreferences, TrackerPreferences preferences) {

        Logger.i("Update tracker state according to new preferences\n%s\n%s ",
                oldPreferences,
                preferences);

        if (preferences.trackingEnabled && PermissionChecker.forContext(application).allPermissionsGranted()) {

            Logger.i("Subscribing to Google Fit");

            // The filter lets only a true availability result through, so subscribeFit runs only
            // when Google Fit is available; results and errors are delivered on the main thread,
            // where the Toast in reportError can be shown.
            AvailabilityObservable
                    .create(application)
                    .filter(BaseTrackerManager::passThroughFitResult)
                    .flatMap(this::subscribeFit)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(BaseTrackerManager::logFitSubscribed, this::onFitError);

        }

        // Three cases: tracking on with auto-sync off enables sync for the stored user (nothing
        // happens if none is stored), tracking off disables sync, and tracking on with auto-sync
        // already on changes nothing.
        if (preferences.trackingEnabled && !SyncHelper.isAutoSyncEnabled(application)) {

            Logger.i("Setting up sync account");
            syncStore.loadAsync()
                    .filter(Checks::isNotNull)
                    .subscribe(this::setUpSyncAccount, this::onSyncSetupError);

        } else if(!preferences.trackingEnabled) {
            Logger.i("Disabling sync account");
            SyncHelper.disableSync(application);
        }

        // && binds tighter than ||. This reads as (running and old exists and mode unchanged) or
        // tracking off or PASSIVE. Inside it, the last two stop the service. Otherwise tracking
        // is on, non-passive, and either the service is stopped, this is the first load, or the
        // mode changed, so it starts.
        if (ActiveTrackingService.running
                && oldPreferences != null
                && preferences.trackingMode.equals(oldPreferences.trackingMode)

                || !preferences.trackingEnabled
                || TrackingMode.PASSIVE.equals(preferences.trackingMode)) {

            if (!preferences.trackingEnabled || TrackingMode.PASSIVE.equals(preferences.trackingMode)) {
                Logger.i("Active tracking disabled (%s), stopping active tracking",
                        preferences.trackingMode);
                ActiveTrackingService.stop(application);
            }

        } else {

            Logger.i("Active tracking enabled (%s), but active tracker stopped. Restarting active tracking",
                    preferences.trackingMode);

            // Example: the service is running in one mode and the new preferences choose another
            // non-PASSIVE mode, so start is called again.
            ActiveTrackingService.start(application);
        }

        checkStaleData(oldPreferences, preferences);

    }

    private static Boolean passThroughFitResult(Boolean result) {
        return result;
    }

    private Observable<? extends List> subscribeFit(Boolean res) {
        return SubscriptionDataTypesObservable.create(application);
    }

    private void onFitError(Throwable error) {
        reportError("Fit subscriptions failed. Check your settings", error);
    }

    private static void logFitSubscribed(List res) {
        Logger.i("Google Fit subscribed: " + res);
    }

    private void setUpSyncAccount(User account) {
        SyncHelper.enableSync(this.application, account);
    }

    private void onSyncSetupError(Throwable error) {
        reportError("Could not set up sync account", error);
    }

    protected void checkStaleData(TrackerPreferences oldPreferences, TrackerPreferences preferences) {
        // post an event when raw data newer than before has been processed:
        if (oldPreferences != null
                && preferences.lastRawDataProcessedTimestamp != null
                && (oldPreferences.lastRawDataProcessedTimestamp == null
                    || oldPreferences.lastRawDataProcessedTimestamp < preferences.lastRawDataProcessedTimestamp)) {

            Logger.i("Data is stale");
            eventBus.post(new EventMarker());
        }
    }


    protected void reportError(String message, Throwable throwable) {
        // Errors are always logged; the Toast is shown only while the application reports a live
        // activity.
        Logger.e(throwable, message);
        if (HumanApplication.hasLiveActivity()) {
            Toast.makeText(application, message, Toast.LENGTH_LONG).show();
        }
    }


}
