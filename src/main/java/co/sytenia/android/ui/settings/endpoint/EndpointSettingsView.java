/*
 * Screen contract that the endpoint presenter renders into; showSettings receives both loaded and
 * toggled AdminSettings.
 */
package co.sytenia.android.ui.settings.endpoint;

import co.sytenia.android.model.AdminSettings;
import co.sytenia.android.ui.settings.rows.SettingsView;

public interface EndpointSettingsView extends SettingsView {
    void showSettings(AdminSettings settings);
}
