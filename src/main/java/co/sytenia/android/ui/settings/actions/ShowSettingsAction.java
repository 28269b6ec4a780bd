/*
 * Success callback for the settings load in onCreate: each emitted GeneralSettings is handed to
 * the view's showSettings, which updates the units row label.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.GeneralSettings;

import rx.functions.Action1;

final class ShowSettingsAction implements Action1<GeneralSettings> {
    private final ProfileSettingsView view;

    private ShowSettingsAction(ProfileSettingsView view) {
        this.view = view;
    }

    public static Action1 create(ProfileSettingsView view) {
        return new ShowSettingsAction(view);
    }

    @Override
    public void call(GeneralSettings generalSettings) {
        this.view.showSettings(generalSettings);
    }
}
