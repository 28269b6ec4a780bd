/*
 * Shows the notification settings screen as rows of switches grouped under headings, plus one
 * action row for the inactivity threshold. A click on a switch passes that switch's current value
 * to the presenter for saving, and the action row asks the presenter to cycle the threshold. The
 * presenter pushes state back through showNotificationSettings and showTrackerPreferences, which
 * update the row holders created in buildRows, so buildRows must run before either of them is
 * called.
 */
package co.sytenia.android.ui.settings.notifications;

import android.view.View;

import co.sytenia.android.R;
import co.sytenia.android.model.PersistentSetting;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.ui.settings.rows.SwitchRowHolder;
import co.sytenia.android.ui.settings.rows.TextRowHolder;

import java.util.Map;

public class NotificationSettingsFragment extends SettingsBaseFragment implements NotificationSettingsView {

    /**
     * Assigned by the subclass during onCreate and returned from createPresenter.
     */
    NotificationSettingsPresenter presenter;

    SwitchRowHolder thirtyMinutesItem, sixtyMinutesItem, ninetyMinutesItem, amSummaryItem, pmSummaryItem, pulseReactionItem;
    TextRowHolder inactivityThresholdItem;

    @Override
    public String getScreenName() {
        return getString(R.string.settings_notifications_title);
    }

    @Override
    protected Presenter createPresenter() {
        return presenter;
    }

    /**
     * Rows are added in display order; only the holders kept in fields are updated later, and the
     * title rows stay as they are.
     */
    @Override
    protected void buildRows() {
        addTextRow(R.string.notifications_title);
        thirtyMinutesItem = addSwitchRow(R.string.notifications_30min, this::onNotify30MinutesClick);
        sixtyMinutesItem = addSwitchRow(R.string.notifications_60min, this::onNotify60MinutesClick);
        ninetyMinutesItem = addSwitchRow(R.string.notifications_90min, this::onNotify90MinutesClick);
        addTextRow(R.string.reminders_title);
        amSummaryItem = addSwitchRow(R.string.settings_reminders_am, this::onAmSummaryClick);
        pmSummaryItem = addSwitchRow(R.string.settings_reminders_PM, this::onPmSummaryClick);
        addTextRow(R.string.settings_pulse);
        pulseReactionItem = addSwitchRow(R.string.settings_pulse_reaction, this::onPulseReactionClick);
        addTextRow(R.string.nudges_title);
        inactivityThresholdItem = addActionRow(R.string.settings_battery_retry, this::onRetryClick);
    }

    /**
     * Saves whatever value the 30-minute switch reports when it is clicked; the other switch
     * handlers do the same for their own setting.
     */
    final void onNotify30MinutesClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_30_MINUTES, thirtyMinutesItem.getValue());
    }

    final void onNotify60MinutesClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_60_MINUTES, sixtyMinutesItem.getValue());
    }

    final void onNotify90MinutesClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_90_MINUTES, ninetyMinutesItem.getValue());
    }

    private void onAmSummaryClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_AM_SUMMARY, amSummaryItem.getValue());
    }

    private void onPmSummaryClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_PM_SUMMARY, pmSummaryItem.getValue());
    }

    private void onPulseReactionClick(View view) {
        presenter.saveSetting(PersistentSetting.NOTIFY_PULSE_REACTION, pulseReactionItem.getValue());
    }

    private void onRetryClick(View view) {
        presenter.cycleInactivityThreshold();
    }

    @Override
    public void showTrackerPreferences(TrackerPreferences trackerPreferences) {
        logging.tree.Logger.d("Tracker preferences: %s", trackerPreferences);
        String inactivityThresholdText = addInflatedRow(trackerPreferences.inactivityThreshold);
        // The threshold row is enabled only when tracking is on and the mode is not PASSIVE; for
        // example, tracking on in PASSIVE mode leaves it disabled.
        boolean showRetry = trackerPreferences.trackingEnabled && !TrackingMode.PASSIVE.equals(trackerPreferences.trackingMode);
        inactivityThresholdItem.setValue(inactivityThresholdText).setEnabled(showRetry);
    }

    @Override
    public void showNotificationSettings(Map<PersistentSetting, Boolean> notificationSettings) {
        logging.tree.Logger.d("Notification settings: %s", notificationSettings);
        // Each value comes from map.get, so a setting absent from the map passes null to setValue;
        // the presenter builds an entry for each of the six settings.
        thirtyMinutesItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_30_MINUTES));
        sixtyMinutesItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_60_MINUTES));
        ninetyMinutesItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_90_MINUTES));
        amSummaryItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_AM_SUMMARY));
        pmSummaryItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_PM_SUMMARY));
        pulseReactionItem.setValue(notificationSettings.get(PersistentSetting.NOTIFY_PULSE_REACTION));
    }

    /**
     * Formats the threshold label: 0 minutes gives the "never" string, and any other value, such
     * as 15, is passed as the argument of the minutes string.
     */
    protected String addInflatedRow(int inactivityThresholdMins) {
        return inactivityThresholdMins == 0 ?
                getString(R.string.settings_battery_retry_never) :
                getString(R.string.settings_battery_retry_mins, inactivityThresholdMins);
    }
}
