/*
 * Filter predicate for loaded GeneralSettings. It returns Checks.isNotNull for the value, so
 * stored settings that Checks.isNotNull rejects are dropped.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class GeneralSettingsMapper implements Func1 {

    private static final GeneralSettingsMapper INSTANCE = new GeneralSettingsMapper();

    private GeneralSettingsMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t) { return Checks.isNotNull((GeneralSettings)t); }
}
