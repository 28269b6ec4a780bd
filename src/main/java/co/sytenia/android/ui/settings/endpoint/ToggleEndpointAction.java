/*
 * Stateless SettingsCallback shared through one instance; when settings are loaded it calls
 * toggleApiEndpoint on them, which is how toggleEndpoint switches the API environment.
 */
package co.sytenia.android.ui.settings.endpoint;

import co.sytenia.android.activity.SettingsCallback;
import co.sytenia.android.model.AdminSettings;

final class ToggleEndpointAction implements SettingsCallback {
    private static final ToggleEndpointAction instance = new ToggleEndpointAction();

    private ToggleEndpointAction() {
    }

    public static SettingsCallback getInstance() {
        return instance;
    }

    @Override
    public void onLoaded(AdminSettings settings) {
        settings.toggleApiEndpoint();
    }
}
