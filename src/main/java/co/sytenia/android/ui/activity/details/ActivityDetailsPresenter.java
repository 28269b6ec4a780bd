/*
 * Loads an activity with its general settings and hands them to the view, then loads route points
 * for activities that are moving. It also deletes an activity, and when the screen stops it sends
 * feedback with the user and the tracker preferences. Results of every chain are observed on the
 * Android main thread and registered with BasePresenter through addSubscription; the feedback
 * chain is registered under the ON_STOP event.
 */
package co.sytenia.android.ui.activity.details;

import android.content.Context;

import co.sytenia.android.activity.ActivityRepository;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.GeneralSettingsRepository;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.core.LifecycleEvent;
import co.sytenia.android.util.LocaleUnits;
import co.sytenia.android.util.Tuple;

import java.util.List;

import rx.Observable;

public class ActivityDetailsPresenter extends BasePresenter<ActivityDetailsView> {

    ActivityRepository activityRepository;

    GeneralSettingsRepository settingsRepository;

    UserAccountStore userStore;

    BaseTrackerManager trackerManager;

    Context context;

    // region Action Methods

    public void search(String activityId) {
        // The combiner receives settings first and activity second, but the tuple stores the
        // activity as key and settings as val.
        Observable<Tuple<Activity, GeneralSettings>> loadPayload = Observable.zip(settingsRepository.loadSettings(),
                activityRepository.getActivity(activityId),
                (generalSettings, activity) -> activityWithSettings(generalSettings, activity));

        // zip emits only after both sources have emitted, and an error from either source goes to
        // view.showError.
        addSubscription(loadPayload
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(payload -> applyUnits(payload), view::showError));
    }

    // endregion Action Methods

    // region Rx

    private static Tuple<Activity, GeneralSettings> activityWithSettings(GeneralSettings settings, Activity activity) {
        return Tuple.create(activity, settings);
    }

    void applyUnits(Tuple<Activity, GeneralSettings> payload) {
        // Only starts the route load; its result reaches the view later through a separate
        // subscription, while showActivity below runs straight away.
        showActivity(payload.key);
        view.showActivity(payload.key, LocaleUnits.toggleUnits(payload.val.overrideUnits));
    }

    // endregion Rx

    // region Private Methods

    protected void showActivity(Activity activity) {
        if (activity.isMoving()) {
            addSubscription(activityRepository.getActivityLocationPoints(activity)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(locationPoints -> showActivityRoute(activity, locationPoints),
                            error -> showActivityFallback(activity, error)));
        } else {
            // Activities that are not moving skip the points query, and a null list is passed
            // instead.
            view.showRoute(activity.getCentroid(), null);
        }
    }

    void showActivityFallback(Activity activity, Throwable error) {
        view.showRoute(activity.getCentroid(), null);
    }

    void showActivityRoute(Activity activity, List<LocationPoint> locationPoints) {
        view.showRoute(activity.getCentroid(), locationPoints);
    }

    // endregion Private Methods

    // region Action Methods

    public void deleteActivity(Activity activity) {
        Observable<Void> deleteActivity = activityRepository
                .deleteActivity(activity)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        // finish is called when an item is emitted, not when the stream completes.
        addSubscription(deleteActivity
                .subscribe(aVoid -> onDeleteComplete(aVoid), view::showError));
    }

    void onDeleteComplete(Void aVoid) {
        view.finish();
    }

    // endregion Action Methods

    // region Rx

    public void trackOnStop() {
        LifecycleEvent lifecycleEvent = LifecycleEvent.ON_STOP;
        // A null user is filtered out, so nothing is emitted and no feedback is sent.
        Observable<User> userFetch = userStore.loadAsync().filter(user -> user != null);

        // Each user is paired with the tracker preferences that loadPreferences emits.
        Observable<Tuple<User, TrackerPreferences>> loadPayload = userFetch
                .flatMap(user -> loadPreferences(user))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        addSubscriptionFor(lifecycleEvent, loadPayload.subscribe(preferences -> applyPreferences(preferences), view::showError));
    }

    Observable<Tuple<User, TrackerPreferences>> loadPreferences(User user) {
        return trackerManager.loadPreferences().map(trackerPreferences -> pairOf(user, trackerPreferences));
    }

    static Tuple<User, TrackerPreferences> pairOf(User user, TrackerPreferences trackerPreferences) {
        return Tuple.create(user, trackerPreferences);
    }

    void applyPreferences(Tuple<User, TrackerPreferences> preferences) {
        // key is the user and val is the tracker preferences, as built by pairOf.
        view.sendFeedback(preferences.key, preferences.val);
    }

    // endregion Rx
}
