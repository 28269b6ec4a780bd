/*
 * map step that applies the caller's Transformer to each GeneralSettings and emits the result. In
 * GeneralSettingsRepository.loadSettingsWith, SettingsCopier then saves that result.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.rx.functions.Transformer;

import rx.functions.Func1;

final class SettingsTransformer implements Func1 {

    private final Transformer transformer;

    private SettingsTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public static Func1 of(Transformer transformer) {
        return new SettingsTransformer(transformer);
    }

    @Override
    public Object call(Object t) { return transformer.apply((GeneralSettings)t); }
}
