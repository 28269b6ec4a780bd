/*
 * Turns a ProfileSettingsView into an Rx Action1 that displays each emitted GeneralSettings:
 * create wraps the view, and call passes each value to showSettings.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.GeneralSettings;

import rx.functions.Action1;

final class GeneralSettingsAction implements Action1<GeneralSettings> {
    private final ProfileSettingsView presenter;

    private GeneralSettingsAction(ProfileSettingsView presenter) {
        this.presenter = presenter;
    }

    public static Action1<GeneralSettings> create(ProfileSettingsView presenter) {
        return new GeneralSettingsAction(presenter);
    }

    @Override
    public void call(GeneralSettings generalSettings) {
        presenter.showSettings(generalSettings);
    }

}
