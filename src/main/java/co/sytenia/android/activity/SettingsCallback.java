/*
 * Receives the admin settings once they are loaded, before they are saved back.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.AdminSettings;

public interface SettingsCallback {
    void onLoaded(AdminSettings settings);
}
