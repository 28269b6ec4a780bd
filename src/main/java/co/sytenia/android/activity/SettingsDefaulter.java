/*
 * Shared map step that uses AdminSettingsRepository.orDefault to replace a null AdminSettings with
 * a new default instance. Any other value passes through unchanged.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.AdminSettings;

import rx.functions.Func1;

final class SettingsDefaulter implements Func1 {

    private static final SettingsDefaulter INSTANCE = new SettingsDefaulter();

    private SettingsDefaulter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t) { return AdminSettingsRepository.orDefault((AdminSettings)t); }
}
