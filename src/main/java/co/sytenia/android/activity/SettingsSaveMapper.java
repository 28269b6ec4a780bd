/*
 * switchMap step in AdminSettingsRepository.loadSettings. For each loaded AdminSettings it calls
 * applySettings with the listener captured by of, which notifies the listener and returns the save
 * Observable that switchMap then follows.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.AdminSettings;

import rx.functions.Func1;

final class SettingsSaveMapper implements Func1 {

    private final AdminSettingsRepository repository;
    private final SettingsCallback listener;

    private SettingsSaveMapper(AdminSettingsRepository repository, SettingsCallback listener) {
        this.repository = repository;
        this.listener = listener;
    }

    public static Func1 of(AdminSettingsRepository repository, SettingsCallback listener) {
        return new SettingsSaveMapper(repository, listener);
    }

    @Override
    public Object call(Object t) { return repository.applySettings(listener, (AdminSettings)t); }
}
