/*
 * Supplies the notification settings presenter with its two data sources, both taken from the
 * context it is created with. The constructor is private, so create is the only entry point, and
 * both sources are set before create returns.
 */
package co.sytenia.android.ui.settings.notifications;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.TrackerManager;

public final class DefaultNotificationSettingsPresenter extends NotificationSettingsPresenter {

    private Context context;

    private DefaultNotificationSettingsPresenter(Context context) {
        this.context = context;
        // Runs in the constructor so both repositories are set before onStart subscribes to them.
        initServices();
    }

    public static DefaultNotificationSettingsPresenter create(Context context) {
        return new DefaultNotificationSettingsPresenter(context);
    }

    private void initServices() {
        trackerPreferencesRepository = TrackerManager.getInstance(context);
        userRepository = AppServices.redirectToSignup(context);
    }
}
