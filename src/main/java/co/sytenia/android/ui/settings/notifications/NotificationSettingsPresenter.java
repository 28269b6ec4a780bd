/*
 * Loads the user's notification switches and the tracker preferences when started, and writes
 * changes back through the two repositories, which a subclass must assign before onStart. Every
 * result is observed on the main thread and delivered to the view, errors go to showError, and
 * each subscription is registered with addSubscription. Edits also send an analytics event when
 * the request is issued, not when it succeeds.
 */
package co.sytenia.android.ui.settings.notifications;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.model.PersistentSetting;
import co.sytenia.android.model.PersistentSettingsUpdate;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.Tuple;

import java.util.Locale;
import java.util.Map;

import rx.Observable;

public class NotificationSettingsPresenter extends BasePresenter<NotificationSettingsView> {

    /**
     * Sets which settings are sent to the view and in what order; onUserLoaded builds one entry
     * for each element.
     */
    public static final PersistentSetting[] NOTIFICATION_SETTINGS = new PersistentSetting[] {
            PersistentSetting.NOTIFY_30_MINUTES,
            PersistentSetting.NOTIFY_60_MINUTES,
            PersistentSetting.NOTIFY_90_MINUTES,
            PersistentSetting.NOTIFY_AM_SUMMARY,
            PersistentSetting.NOTIFY_PM_SUMMARY,
            PersistentSetting.NOTIFY_PULSE_REACTION
    };

    BaseTrackerManager trackerPreferencesRepository;

    UserRepository userRepository;

    @Override
    public void onStart() {
        super.onStart();

        Observable<User> userObservable = userRepository.observeUser()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        addSubscription(userObservable.subscribe(this::onUserLoaded, view::showError));

        Observable<TrackerPreferences> preferencesObservable = trackerPreferencesRepository.loadPreferences().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        addSubscription(preferencesObservable.subscribe(view::showTrackerPreferences, view::showError));
    }

    protected void onUserLoaded(User user) {
        logging.tree.Logger.d("User settings: %s", user.settings);
        Map<PersistentSetting, Boolean> settings = com.annimon.stream.Stream.of(NOTIFICATION_SETTINGS)
                .map(setting -> buildSettingEntry(user, setting))
                .collect(CollectionUtils.distinctCollector());
        view.showNotificationSettings(settings);
    }

    static Tuple<PersistentSetting, Boolean> buildSettingEntry(User user, PersistentSetting setting) {
        // Where user.get yields no value for a setting, true is used, so such a switch shows as
        // on.
        return Tuple.of(setting, user.get(setting, Checks::toBoolean).orElse(true));
    }

    public void cycleInactivityThreshold() {
        // TrackerPreferences::cycleInactivityThreshold is passed as the update function, and the
        // updated preferences redraw the threshold row.
        Observable<TrackerPreferences> trackerPreferencesObservable = trackerPreferencesRepository.updatePreferences(TrackerPreferences::cycleInactivityThreshold)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        addSubscription(trackerPreferencesObservable
                .subscribe(view::showTrackerPreferences, view::showError));
        trackNotificationEdit("nudge-threshold");
    }

    public void saveSetting(PersistentSetting setting, Boolean value) {
        logging.tree.Logger.i("Updating %s to %s", setting, value);
        // Loading is shown before the request; doOnTerminate clears it on both completion and
        // error, and the updated user refreshes all six switches through onUserLoaded.
        view.setLoading(true);
        Observable<User> userUpdateObservable = userRepository.updateSettings(new PersistentSettingsUpdate().with(setting, value))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate(this::hideProgress);
        addSubscription(userUpdateObservable
                .subscribe(this::onUserLoaded, view::showError));
        // The event property is the enum name lowercased with Locale.ROOT so it does not depend on
        // the device locale; for example, NOTIFY_30_MINUTES becomes notify_30_minutes.
        trackNotificationEdit(setting.name().toLowerCase(Locale.ROOT));
    }

    private void hideProgress() {
        view.setLoading(false);
    }

    private void trackNotificationEdit(String property) {
        AnalyticsTracker.getInstance().sendEvent("notification-settings", "edit", property);
    }
}
