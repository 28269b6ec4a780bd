/*
 * Factory for Observable.defer. Each call returns a new single-item Observable of default
 * GeneralSettings, so each empty load gets its own fresh object.
 */
package co.sytenia.android.activity;

import rx.functions.Func0;

final class GeneralSettingsDefaultSupplier implements Func0 {

    private static final GeneralSettingsDefaultSupplier INSTANCE = new GeneralSettingsDefaultSupplier();

    private GeneralSettingsDefaultSupplier() { }

    public static Func0 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() { return GeneralSettingsRepository.defaultSettings(); }
}
