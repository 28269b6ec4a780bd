/*
 * Adds the two callbacks the presenter uses to push tracker preferences and a map of notification
 * switch values to the settings screen.
 */
package co.sytenia.android.ui.settings.notifications;

import co.sytenia.android.model.PersistentSetting;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.ui.settings.rows.SettingsView;

import java.util.Map;

public interface NotificationSettingsView extends SettingsView {

    void showTrackerPreferences(TrackerPreferences trackerPreferences);

    void showNotificationSettings(Map<PersistentSetting, Boolean> notificationSettings);
}
