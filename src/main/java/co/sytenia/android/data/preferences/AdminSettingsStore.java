/*
 * Binds PreferenceStore to an AdminSettings object kept in the ADMIN_SETTINGS preferences file.
 * The package-visible context field supplies the Context, and a new AdminSettings is the default.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import co.sytenia.android.model.AdminSettings;

public class AdminSettingsStore extends PreferenceStore<AdminSettings>  {

    Context context;

    public AdminSettingsStore() {
        super("ADMIN_SETTINGS", AdminSettings.class);
    }


    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected AdminSettings createDefault() {
        return newDefault();
    }

    protected AdminSettings newDefault() {
        return new AdminSettings();
    }
}
