/*
 * Stateless singleton transform that the presenter's toggleUnits passes to loadSettingsWith. apply
 * returns what toggleOverrideUnits gives for the loaded settings, and that result is then shown.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.rx.functions.Transformer;

final class ToggleUnitsFunction implements Transformer<GeneralSettings, GeneralSettings> {
    private static final ToggleUnitsFunction INSTANCE = new ToggleUnitsFunction();

    private ToggleUnitsFunction() {
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public GeneralSettings apply(GeneralSettings generalSettings) {
        return generalSettings.toggleOverrideUnits();
    }
}
