/*
 * Binds PreferenceStore to a GeneralSettings object saved in the SETTINGS preferences file, with a
 * new GeneralSettings as the default and the context field as the Context source.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import co.sytenia.android.model.GeneralSettings;

public class SettingsStore extends PreferenceStore<GeneralSettings> {

    Context context;

    public SettingsStore() {
        super("SETTINGS", GeneralSettings.class);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected GeneralSettings createDefault() {
        return newDefault();
    }

    protected GeneralSettings newDefault() {
        return new GeneralSettings();
    }
}
