/*
 * Success callback for toggleEndpoint: the AdminSettings emitted by the toggle stream go to
 * showSettings, which refreshes the stored settings and the environment label.
 */
package co.sytenia.android.ui.settings.endpoint;

import co.sytenia.android.model.AdminSettings;

import rx.functions.Action1;

final class ShowToggledSettingsAction implements Action1 {
    private final EndpointSettingsView view;

    private ShowToggledSettingsAction(EndpointSettingsView view) {
        this.view = view;
    }

    public static Action1 create(EndpointSettingsView view) {
        return new ShowToggledSettingsAction(view);
    }

    @Override
    public void call(Object p0) {
        view.showSettings((AdminSettings) p0);
    }
}
