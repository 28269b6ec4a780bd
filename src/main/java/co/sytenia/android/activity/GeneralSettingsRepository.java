/*
 * Reads general settings from a SettingsStore and substitutes fresh defaults when nothing passes
 * the filter. It can also transform the settings and save them back in one chain.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.preferences.SettingsStore;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.rx.functions.Transformer;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GeneralSettingsRepository {
    public SettingsStore store;

    public Observable<GeneralSettings> loadSettings() {
        return store.loadAsync().filter(GeneralSettingsMapper.getInstance())
            .switchIfEmpty(Observable.defer(GeneralSettingsDefaultSupplier.getInstance()));
    }

    static Observable defaultSettings() {
        return Observable.just(new GeneralSettings());
    }

    public Observable<GeneralSettings> loadSettingsWith(final Transformer<GeneralSettings, GeneralSettings> transformer) {
        // The chain loads the settings or the defaults, applies the transformer, then emits what
        // store.saveAsync emits for the transformed value, all subscribed on the io scheduler.
        return loadSettings()
            .map(SettingsTransformer.of(transformer))
            .flatMap(SettingsCopier.of(store))
            .subscribeOn(Schedulers.io());
    }
}
