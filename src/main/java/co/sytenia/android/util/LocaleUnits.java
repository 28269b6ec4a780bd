/*
 * Chooses metric or imperial units from the default locale's country code. US, LR, MM and GB map
 * to imperial, and every other country to metric.
 */
package co.sytenia.android.util;

import java.util.Locale;

public class LocaleUnits {
    public static UnitSystem getDefaultUnits() {
        final String defaultCountry = Locale.getDefault().getCountry();

        return "US".equals(defaultCountry) ? UnitSystem.IMPERIAL :
               "LR".equals(defaultCountry) ? UnitSystem.IMPERIAL :
               "MM".equals(defaultCountry) ? UnitSystem.IMPERIAL :
               "GB".equals(defaultCountry) ? UnitSystem.IMPERIAL :
               UnitSystem.METRIC;
    }

    public static UnitSystem toggleUnits(final boolean alternate) {
        final UnitSystem unitSystem;
        if (!alternate) {
            unitSystem = getDefaultUnits();
        } else {
            // Setting alternate flips the default. For example, a GB locale with alternate set to
            // true gives METRIC.
            unitSystem = getDefaultUnits() == UnitSystem.METRIC ? UnitSystem.IMPERIAL : UnitSystem.METRIC;
        }
        return unitSystem;
    }
}
