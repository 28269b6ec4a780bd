/*
 * flatMap step that saves each GeneralSettings through the store given to of and returns the
 * save's Observable, so downstream sees what saveAsync emits.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.preferences.SettingsStore;
import co.sytenia.android.model.GeneralSettings;

import rx.functions.Func1;

final class SettingsCopier implements Func1 {

    private final SettingsStore store;

    private SettingsCopier(SettingsStore store) {
        this.store = store;
    }

    public static Func1 of(SettingsStore store) {
        return new SettingsCopier(store);
    }

    @Override
    public Object call(Object t) { return store.saveAsync((GeneralSettings)t); }
}
