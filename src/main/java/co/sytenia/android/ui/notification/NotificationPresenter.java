/*
 * Drives the notification bar. onStart opens three streams: tracking preferences, debounced
 * connectivity, and a one-shot fit subscription check. Each stream delivers on the main thread
 * through small action classes that call back into this presenter's handlers, and those handlers
 * choose which notice the view shows. When tracking is enabled, onTrackingChanged opens a further
 * stream of sync states with a five-second timeout. Every stream is registered through
 * addSubscription.
 */
package co.sytenia.android.ui.notification;

import android.content.Context;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.ConnectivityMonitor;
import co.sytenia.android.activity.ConnectivityState;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.google.GoogleErrors;
import co.sytenia.android.google.fit.FitSubscriptionCheck;
import co.sytenia.android.model.SyncState;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.ui.core.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import logging.tree.Logger;

public class NotificationPresenter extends BasePresenter<NotificationBarView> {
    /**
     * These four collaborators are not assigned in this class, so they must be set before onStart
     * runs; the streams opened there read them.
     */
    Context context;
    ConnectivityMonitor networkMonitor;
    BaseTrackerManager syncManager;
    UserRepository loginManager;

    @Override
    public void onStart() {
        super.onStart();

        observeTracking();
        observeNetworkState();
        checkFit();
    }

    private void checkFit() {
        // only values for which the negation holds reach the subscriber
        Observable<Boolean> fitSubscription = FitSubscriptionCheck.observeSubscribed(context)
            .first()
            .timeout(3, TimeUnit.SECONDS)
            .takeWhile(new RetryCountFunc(this))
            .cache()
            .filter(NegateBooleanFunc.instance());

        // Because first precedes takeWhile, the retry counter sees at most one value. A false
        // result decrements it from 3 to 2, passes the filter and reaches onFitChecked. A true
        // result ends the stream empty, so only completion is logged. Without a value within three
        // seconds, the timeout error goes to onFitError.
        addSubscription(fitSubscription
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted(FitCheckDoneAction.instance())
            .subscribe(FitCheckedAction.of(this), FitErrorAction.of(this)));
    }

    static Boolean negate(Boolean value) {
        return !value;
    }

    static void logFitDone() {
        Logger.i("Done checking fit");
    }

    /**
     * The argument is not read here, because reaching this method already means the check returned
     * false; the view is told to show the not-subscribed notice.
     */
    void onFitChecked(Boolean subscribed) {
        view.showFitNotSubscribed();
    }

    void onFitError(Throwable error) {
        // Recoverable errors are logged at error level and shown to the user through the view. Any
        // other error is only logged as a warning and leaves the view unchanged.
        if (GoogleErrors.isRecoverableError(error)) {
            Logger.e(error, "Got a sign-in exception");

            view.showGoogleConnectionError(error);
        } else {
            Logger.w(error, "Unexpected error");
        }
    }

    public void syncNow() {
        syncManager.startSync();
    }

    public void login() {
        Logger.i("Login: %s", context.getClass());

        loginManager.logout(context);
    }

    protected void observeTracking() {
        Observable<Boolean> trackingEnabled = syncManager.loadPreferences()
            .observeOn(AndroidSchedulers.mainThread())
            .map(TrackerPreferencesMapper.instance());

        // Each emitted tracking flag goes to onTrackingChanged, and a failure in loading
        // preferences goes to the view through ErrorLogAction.
        addSubscription(trackingEnabled.subscribe(TrackingChangeAction.of(this), ErrorLogAction.of(view)));
    }

    static Boolean isTrackingEnabled(TrackerPreferences prefs) {
        return prefs.trackingEnabled;
    }
    
    protected void observeNetworkState() {
        // Debounce only passes a state that held for 2 seconds. Logging runs on the main thread.
        Observable<ConnectivityState> connectivityState = networkMonitor.observe()
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NetworkStateLogAction.instance());

        addSubscription(connectivityState.subscribe(NetworkStateAction.of(this), ErrorDisplayAction.of(view)));
    }

    static void logNetworkState(ConnectivityState state) {
        Logger.i("Network state: %s", state);
    }

    protected void observeSyncState() {
        Observable<SyncState> syncState = syncManager.syncWithTimeout(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread());

        addSubscription(syncState.subscribe(SyncStateAction.of(this), ErrorReportAction.of(view)));
    }

    /**
     * Any state other than OFFLINE and RECONNECTING clears the network notices, and a null state
     * throws at the switch.
     */
    protected void onNetworkStateChanged(ConnectivityState connectivityState) {
        switch (connectivityState) {
            case OFFLINE:
                view.showOffline();
                break;

            case RECONNECTING:
                view.showReconnecting();
                break;

            default:
                view.clearNetworkErrors();
        }
    }

    /**
     * Each true value starts another sync-state stream and registers it through observeSyncState;
     * a false value only shows the tracking-disabled notice.
     */
    protected void onTrackingChanged(boolean trackingEnabled) {
        if (trackingEnabled) {
            observeSyncState();
        } else {
            view.showTrackingDisabled();
        }
    }

    /**
     * Order matters here. A disabled sync wins over staleness, and staleness counts only after a
     * sync has happened, so an enabled state that has never synced clears the sync errors.
     */
    protected void onSyncStateChanged(SyncState syncState) {
        if (!syncState.isSyncEnabled()) {
            view.showSyncDisabled(syncState);
        } else if (syncState.hasSynced() && syncState.isStale()) {
            view.showSyncStale(syncState);
        } else {
            view.clearSyncErrors(syncState);
        }
    }
}
