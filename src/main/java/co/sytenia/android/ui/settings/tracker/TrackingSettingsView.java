package co.sytenia.android.ui.settings.tracker;

import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.settings.rows.SettingsView;

/**
 * Screen contract for tracker settings: show preferences, the user or both, set the tracking
 * switch state and show progress; PreferencesConsumer feeds showPreferences.
 */
public interface TrackingSettingsView extends SettingsView {

    void showPreferences(TrackerPreferences preferences);

    void showUser(User user);

    void showUserPreferences(User user, TrackerPreferences preferences);

    void setTrackingEnabled(boolean enabled);

    void showProgress();
}
