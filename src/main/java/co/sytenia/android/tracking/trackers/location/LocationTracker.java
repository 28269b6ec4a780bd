/*
 * Records device location through the Google fused location provider and stores each fix in the
 * location database. The request interval and priority come from the motion reported by
 * ActivityState events. start registers on the event bus and loads preferences, then connects the
 * API client. Updates are then requested on a background HandlerThread and relayed through
 * LocationUpdateRelay into saveLocation. A rise in motion restarts updates at once; a drop waits
 * for a one-minute watchdog. The shared LocationState keeps updates from starting twice, and
 * stopLocationUpdates tears down the listener, thread and client together.
 */
package co.sytenia.android.tracking.trackers.location;

import android.content.Context;
import android.location.Location;
import android.os.HandlerThread;
import android.os.Process;

import logging.tree.Logger;

import co.sytenia.android.data.preferences.TrackerStore;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ActivityState;
import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseHolder;
import co.sytenia.android.tracking.datastores.location.LocationRecord;
import co.sytenia.android.util.Checks;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class LocationTracker {
    LocationDatabaseHolder locationStore;
    TrackerStore preferencesStore;
    AppEventBus eventBus;
    Context context;

    private LocationState state = LocationState.create();

    private GoogleApiClient apiClient;
    private Subscription timer;
    private LocationUpdateRelay locationListener;
    private HandlerThread handlerThread;
    private TrackerPreferences preferences;

    /**
     * The new level is written into state before the comparison, so any later restart reads it.
     * For example, LOW(0) to HIGH(2) compares rank 2 > 0 and restarts now, while HIGH to MEDIUM
     * keeps the old updates until the watchdog fires. Any pending watchdog is cancelled on every
     * change, so an earlier delayed decrease cannot undo a later increase.
     */
    public void onEvent(ActivityState event) {
        AccuracyLevel currentLevel = state.accuracy;
        AccuracyLevel newLevel = state.accuracy = motionStateOf(event);
        if (!newLevel.equals(currentLevel)) {
            Logger.i("Motion state changed. Previously: %s, Now: %s", currentLevel, newLevel);
            cancelWatchdog();
            if (newLevel.rank > currentLevel.rank) {
                Logger.i("Upping accuracy now!");
                restart();
            } else {
                Logger.i("Delayed accuracy decrease");
                scheduleWatchdog();
            }
        } else {
            Logger.i("Motion state unchanged. IGNORE");
        }
    }

    /**
     * stopLocationUpdates resets started and drops the client, which lets startLocationUpdates
     * pass its guard and build a request from the current state.accuracy.
     */
    protected void restart() {
        stopLocationUpdates();
        connect();
    }

    /**
     * state.started only becomes true inside startLocationUpdates, after updates have been
     * requested.
     */
    public synchronized void start() {
        if (state.started) {
            Logger.i("Already started");
            return;
        }
        Logger.i("Starting");
        eventBus.register(this);
        // With the immediate scheduler, applyPreferences and connect run on whatever thread
        // loadAsync emits on.
        preferencesStore
                .loadAsync()
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(
                        o -> applyPreferences((TrackerPreferences) o),
                        o -> logStartFailure((Throwable) o)
                );
    }

    /**
     * preferences must be set before connect, because a HIGH request reads its trackingMode.
     */
    private void applyPreferences(TrackerPreferences o) {
        preferences = o;
        connect();
    }

    static void logStartFailure(Throwable e1) {
        Logger.e(e1, "Could not start");
    }

    /**
     * The watchdog is cancelled first so that a pending timeout cannot restart updates after
     * teardown.
     */
    public void stop() {
        Logger.i("Stopping");
        eventBus.unregister(this);
        cancelWatchdog();
        stopLocationUpdates();
    }

    /**
     * Time, latitude and longitude are always copied. Accuracy, altitude, bearing (stored as
     * course) and speed are copied only when the Location reports them, so absent values stay
     * unset in the record.
     */
    protected void saveLocation(Location location) {
        LocationRecord record =
                new LocationRecord()
                        .setTimestamp(location.getTime())
                        .setLatitude(location.getLatitude())
                        .setLongitude(location.getLongitude());
        if (location.hasAccuracy()) {
            record.setAccuracy((double) location.getAccuracy());
        }
        if (location.hasAltitude()) {
            record.setAltitude(location.getAltitude());
        }
        if (location.hasBearing()) {
            record.setCourse((double) location.getBearing());
        }
        if (location.hasSpeed()) {
            record.setSpeed((double) location.getSpeed());
        }
        locationStore.database.persist(record);
    }

    /**
     * Reuses the cached connected client or creates a new one; a connection failure routes to
     * onConnectionFailed, which tears everything down.
     */
    protected synchronized void connect() {
        connectionObservable()
                .subscribe(
                        o -> startLocationUpdates((GoogleApiClient) o),
                        o -> onConnectionFailed((Throwable) o)
                );
    }

    /**
     * This repeats the started guard because restart and the watchdog reach here without going
     * through start().
     */
    protected synchronized void startLocationUpdates(GoogleApiClient apiClient) {
        if (state.started) {
            Logger.i("Already started");
            return;
        }
        try {
            // Each start gets a new background-priority thread whose looper receives the fused
            // provider's callbacks.
            handlerThread = new HandlerThread("Location Updates Callback Thread", Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            locationListener = new LocationUpdateRelay();
            LocationRequest request = buildRequest(state.accuracy, preferences);
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, locationListener, handlerThread.getLooper());
            // Errors from the relay, or thrown while saving a fix, go to handleError and stop all
            // updates. Calling complete() on the relay ends this subscription.
            locationListener
                    .getLocations()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(
                            o -> saveLocation((Location) o),
                            o -> handleError((Throwable) o)
                    );
            Logger.i("Started with accuracy: %s", state.accuracy);
            // Set last, so an exception above leaves started false and handleError performs a full
            // teardown.
            state.started = true;
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void handleError(Throwable e) {
        Logger.e(e, "Error. Stopping listener");
        stopLocationUpdates();
    }

    protected void onConnectionFailed(Throwable e) {
        Logger.w(e, "Could not connect to google");
        handleError(e);
    }

    /**
     * Handles repeated calls: each resource is null-checked before use and cleared afterwards.
     */
    protected synchronized void stopLocationUpdates() {
        if (locationListener != null) {
            locationListener.complete();
            // Removal goes through connectionObservable so it uses the cached connected client or
            // a newly obtained one. locationListener is nulled only after this subscribe call
            // returns.
            connectionObservable()
                    .subscribeOn(rx.schedulers.Schedulers.immediate())
                    .subscribe(
                            o -> removeLocationUpdates((GoogleApiClient) o),
                            o -> onConnectionFailed((Throwable) o)
                    );
        }
        locationListener = null;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        handlerThread = null;
        // Clearing the client here means the next connect obtains a new one.
        disconnect();
        state.started = false;
    }

    private void removeLocationUpdates(GoogleApiClient apiClient) {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
    }

    // Restarts location updates with the current accuracy after one minute.
    protected synchronized void scheduleWatchdog() {
        // Only one timer is ever pending. It emits once after a minute and restarts at whatever
        // state.accuracy holds at that moment.
        cancelWatchdog();
        Logger.i("Timer - scheduling: %s", state.accuracy);
        timer = Observable
                .timer(1, TimeUnit.MINUTES)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(o -> onWatchdogTimeout((Long) o));
    }

    private void onWatchdogTimeout(Long o) {
        Logger.i("Watchdog - Time's up. Scaling to: " + state.accuracy);
        restart();
    }

    protected synchronized void cancelWatchdog() {
        Logger.i("Timer - stopping: %s", state.accuracy);
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }
        timer = null;
    }

    /**
     * LOW and any unmatched value share the low-power request.
     */
    protected LocationRequest buildRequest(AccuracyLevel accuracy, TrackerPreferences preferences) {
        LocationRequest locationRequest;
        switch (accuracy) {
            case HIGH:
                locationRequest = buildHighAccuracyRequest(preferences);
                break;
            case MEDIUM:
                locationRequest = buildMediumAccuracyRequest();
                break;
            case LOW:
            default:
                locationRequest = buildLowAccuracyRequest();
                break;
        }
        return locationRequest;
    }

    /**
     * active outranks moving, and a null event yields LOW.
     */
    protected AccuracyLevel motionStateOf(ActivityState activityState) {
        return (activityState != null) && activityState.active ? AccuracyLevel.HIGH :
                ((activityState != null) && activityState.moving ? AccuracyLevel.MEDIUM :
                        AccuracyLevel.LOW);
    }

    /**
     * Uses a 10000 ms interval and a 5 m minimum displacement. PRIORITY_HIGH_ACCURACY applies only
     * in ACTIVE tracking mode; any other mode gets balanced power. preferences must be non-null
     * here.
     */
    protected LocationRequest buildHighAccuracyRequest(TrackerPreferences preferences) {
        return new LocationRequest().
                setInterval(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)).
                setSmallestDisplacement(5.0F).
                setPriority(TrackingMode.ACTIVE.equals(preferences.trackingMode) ?
                        LocationRequest.PRIORITY_HIGH_ACCURACY :
                        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Uses a 40000 ms interval, accepts fixes as often as every 20000 ms, and ignores moves under
     * 100 m.
     */
    protected LocationRequest buildMediumAccuracyRequest() {
        return new LocationRequest().
                setInterval(TimeUnit.MILLISECONDS.convert(40, TimeUnit.SECONDS)).
                setFastestInterval(TimeUnit.MILLISECONDS.convert(20, TimeUnit.SECONDS)).
                setSmallestDisplacement(100.0F).
                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Uses a 3600000 ms interval and an 1800000 ms fastest interval, with no displacement filter.
     */
    protected LocationRequest buildLowAccuracyRequest() {
        return new LocationRequest().
                setInterval(TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)).
                setFastestInterval(TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES)).
                setPriority(LocationRequest.PRIORITY_LOW_POWER);
    }

    /**
     * If the cached client is null or disconnected, both filters leave the stream empty and
     * switchIfEmpty subscribes to GoogleClientSubscribe with MANUAL_CLOSE. doOnNext caches
     * whatever client is emitted, so later calls reuse it until disconnect clears it.
     */
    protected Observable<GoogleApiClient> connectionObservable() {
        return Observable
                .just(apiClient)
                .filter((Object o) -> Checks.isNotNull((GoogleApiClient) o))
                .filter((Object o) -> ((GoogleApiClient) o).isConnected())
                .switchIfEmpty(GoogleClientSubscribe.create(context, ClientOption.MANUAL_CLOSE))
                .doOnNext((Object o) -> setApiClient((GoogleApiClient) o));
    }

    private void setApiClient(GoogleApiClient o) {
        apiClient = o;
    }

    protected void disconnect() {
        if ((apiClient != null) && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        apiClient = null;
    }

    /**
     * Returns the live state object, not a copy.
     */
    public LocationState getState() {
        return state;
    }
}
