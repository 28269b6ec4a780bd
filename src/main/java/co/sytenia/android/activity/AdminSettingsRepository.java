/*
 * Loads admin settings from local storage, hands them to a callback and saves them back, then
 * reloads them remotely and logs the user out. loadSettings chains fetchSettings, applySettings
 * through SettingsSaveMapper, and persistSettings through SettingsReloadAction, all subscribed on
 * the io scheduler. A subclass fills in the fields before use.
 */
package co.sytenia.android.activity;

import android.content.Context;

import logging.tree.Logger;

import co.sytenia.android.data.preferences.AdminSettingsStore;
import co.sytenia.android.model.AdminSettings;
import co.sytenia.android.rest.human.HumanApiClient;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AdminSettingsRepository {
    HumanApiClient client;
    AdminSettingsStore settingsStore;
    UserRepository settingsPreferences;

    Context context;

    public Observable<AdminSettings> loadSettings(SettingsCallback listener) {
        // switchMap drops an unfinished save when a newer settings value arrives.
        return fetchSettings().switchMap(SettingsSaveMapper.of(this, listener)).subscribeOn(Schedulers.io());
    }

    final Observable applySettings(SettingsCallback listener, AdminSettings settings) {
        listener.onLoaded(settings);
        return settingsStore.saveAsync(settings).doOnCompleted(SettingsReloadAction.of(this, settings));
    }

    final void reloadSettings(AdminSettings settings) {
        persistSettings(settings);
    }

    public Observable<AdminSettings> fetchSettings() {
        Logger.i("Loading Settings");
        return settingsStore.loadAsync().map(SettingsDefaulter.getInstance());
    }

    static AdminSettings orDefault(AdminSettings settings) {
        return settings == null ? new AdminSettings() : settings;
    }

    protected void persistSettings(AdminSettings settings) {
        client.reloadAdminSettings();
        settingsPreferences.logout(context);
    }
}
