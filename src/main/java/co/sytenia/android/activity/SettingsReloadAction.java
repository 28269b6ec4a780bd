/*
 * Completion action for the admin settings save. Once the save Observable completes, it calls
 * reloadSettings with the settings captured by of, which in AdminSettingsRepository reloads them
 * through the API client and logs the user out.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.AdminSettings;

import rx.functions.Action0;

final class SettingsReloadAction implements Action0 {

    private final AdminSettingsRepository repository;
    private final AdminSettings settings;

    private SettingsReloadAction(AdminSettingsRepository repository, AdminSettings settings) {
        this.repository = repository;
        this.settings = settings;
    }

    public static Action0 of(AdminSettingsRepository repository, AdminSettings settings) {
        return new SettingsReloadAction(repository, settings);
    }

    @Override
    public void call() { repository.reloadSettings(settings); }
}
