/*
 * Drives the tracker settings view with RxJava. onStart loads the user, the tracker preferences
 * and the Fit subscription state, and each result reaches a TrackingSettingsView method on the
 * main thread. The public actions the fragment calls update preferences through fitService and
 * push the new preferences back through showPreferences. Every subscription is registered with
 * addSubscription or addSubscriptionFor. Admin users also get a one-second timer that keeps the
 * tracker status rows current.
 */
package co.sytenia.android.ui.settings.tracker;

import android.content.Context;

import co.sytenia.android.R;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.google.fit.FitSubscriptionCheck;
import co.sytenia.android.google.fit.SubscriptionDataTypesObservable;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.model.User;
import co.sytenia.android.nudge.InactivityNudgeScheduler;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.core.LifecycleEvent;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.Tuple;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TrackerSettingsPresenter extends BasePresenter<TrackingSettingsView> {

    UserAccountStore userRepository;
    BaseTrackerManager fitService;
    InactivityNudgeScheduler nudgeManager;

    Context context;

    @Override
    public void onStart() {
        super.onStart();

        Observable<User> userObservable = userRepository
                .loadAsync()
                .observeOn(AndroidSchedulers.mainThread());

        // The current view is captured in a local before subscribing, so the callbacks use the
        // view that was present when onStart ran.
        TrackingSettingsView viewForUser = view;

        addSubscription(userObservable
                .subscribe(user -> {
                    onUserLoaded(user);
                }, error -> {
                    viewForUser.showError(error);
                }));

        Observable<TrackerPreferences> preferencesObservable = fitService.loadPreferences()
                .observeOn(AndroidSchedulers.mainThread());
        TrackingSettingsView viewFor_prefs = view;
        TrackingSettingsView viewFor_errors = view;

        addSubscription(preferencesObservable
                .subscribe(trackerPreferences -> {
                    viewFor_prefs.showPreferences(trackerPreferences);
                }, error -> {
                    viewFor_errors.showError(error);
                }));

        // A Fit check that fails or gives no answer within 10 seconds goes to onUserLoadError,
        // which reports tracking as deactivated.
        Observable<Boolean> fitObservable = FitSubscriptionCheck
                .observeSubscribed(context)
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(10L, TimeUnit.SECONDS);
        TrackingSettingsView viewForFit = view;

        addSubscription(fitObservable
                .subscribe(subscribed -> {
                    viewForFit.setTrackingEnabled(subscribed);
                }, error -> {
                    onUserLoadError(error);
                }));
    }

    private void onUserLoaded(User user) {
        view.showUser(user);

        // Only admins get the periodic refresh, which matches the status rows that showUser
        // reveals for them.
        if (user.admin) {
            scheduleRefresh();
        }
    }

    private void onUserLoadError(Throwable error) {
        // Receives the Fit subscription check failure from onStart: it logs the error and has the
        // view show tracking as deactivated.
        logging.tree.Logger.e(error, "Could not load fit");
        view.setTrackingEnabled(false);
    }

    public void toggleEnabled() {
        logging.tree.Logger.i("Toggling enabled state");

        // fitService applies the toggle to the stored preferences and the saved result is shown;
        // the analytics event below is sent straight away, whether or not the update succeeds.
        Observable<TrackerPreferences> prefsObservable = fitService.updatePreferences(TrackerPreferences::toggleTracking)
                .observeOn(AndroidSchedulers.mainThread());
        TrackingSettingsView viewFor_toggle = view;

        addSubscription(prefsObservable
                .subscribe(trackerPreferences -> {
                    viewFor_toggle.showPreferences(trackerPreferences);
                }, error -> {
                    viewFor_toggle.showError(error);
                }));

        AnalyticsTracker.getInstance().sendEvent("tracker-settings", "edit", "enabled");
    }

    public void setTrackingMode(TrackingMode item) {
        logging.tree.Logger.i("Setting tracking mode to %s", item);

        // Loading stays on until the stream terminates: doOnTerminate clears it on completion or
        // error, and on error doOnError also closes the mode chooser and shows a toast, so the
        // subscriber's error path only logs.
        view.setLoading(true);

        Observable<TrackerPreferences> prefsObservable = fitService.updatePreferences(prefs -> withTrackingMode(item, prefs))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideProgress)
                .doOnError(error -> showFitErrorMessage());
        TrackingSettingsView viewFor_mode = view;

        addSubscription(prefsObservable
                .subscribe(trackerPreferences -> {
                    viewFor_mode.showPreferences(trackerPreferences);
                }, error -> {
                    logging.tree.Logger.e(error, "Error setting tracking mode");
                }));

        AnalyticsTracker.getInstance().sendEvent("tracker-settings", "edit", "mode");
    }

    static TrackerPreferences withTrackingMode(TrackingMode item, TrackerPreferences prefs) {
        // Returns whatever prefs.trackingMode(item) produces and serves as the update function
        // passed to fitService.
        return prefs.trackingMode(item);
    }

    final void hideProgress() {
        view.setLoading(false);
    }

    private void showFitErrorMessage() {
        view.hideDetailView();
        view.showToast(R.string.tracking_error);
    }

    protected void scheduleRefresh() {
        // Ticks every second on the main thread, and each tick refreshes the tracker status text
        // through view.showProgress.
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    onRefreshTick(tick);
                }));
    }

    private void onRefreshTick(Long tick) {
        view.showProgress();
    }

    public void showMessage(String message) {
        view.showDialog(message);
    }

    public void enableFit() {
        logging.tree.Logger.i("Enabling fit");

        // Waits up to 20 seconds for the Fit data types; a timeout reaches onEnableFitError like
        // any other failure.
        addSubscription(SubscriptionDataTypesObservable
                .create(context)
                .timeout(20L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fitItems -> {
                    onFitConnected(fitItems);
                }, error -> {
                    onEnableFitError(error);
                }));

        AnalyticsTracker.getInstance().sendEvent("tracker-settings", "edit", "enable-fit");
    }

    private void onFitConnected(List fitItems) {
        // The item list is not inspected; any emission marks tracking as enabled.
        view.setTrackingEnabled(true);
    }

    private void onEnableFitError(Throwable error) {
        logging.tree.Logger.e(error, "Error enabling fit");
        view.showError(error);
    }

    // hands the current user together with the tracker preferences to the view
    public void disconnectFit() {
        // Registered against the ON_STOP lifecycle event through addSubscriptionFor, unlike the
        // other subscriptions here.
        LifecycleEvent event = LifecycleEvent.ON_STOP;

        // A null user is dropped, so nothing reaches the view when no user is loaded; otherwise
        // the user is paired with freshly loaded preferences.
        Observable userObservable = userRepository
                .loadAsync()
                .filter(user -> {
                    return Checks.isNotNull(user);
                })
                .flatMap(user -> {
                    return loadPreferences(user);
                })
                .observeOn(AndroidSchedulers.mainThread());
        TrackingSettingsView viewForError = view;

        addSubscriptionFor(event, userObservable.subscribe(state -> {
            applyState((Tuple) state);
        }, error -> {
            viewForError.showError((Throwable) error);
        }));
    }

    /**
     * Raw Observable of a Tuple that pairs the user with the preferences; applyState unpacks it by
     * casting key to User and val to TrackerPreferences.
     */
    private Observable loadPreferences(User user) {
        return fitService.loadPreferences()
                .map(trackerPreferences -> {
                    return combineState(user, trackerPreferences);
                });
    }

    private static Tuple combineState(User user, TrackerPreferences prefs) {
        return Tuple.create(user, prefs);
    }

    private void applyState(Tuple state) {
        view.showUserPreferences((User) state.key, (TrackerPreferences) state.val);
    }
}
