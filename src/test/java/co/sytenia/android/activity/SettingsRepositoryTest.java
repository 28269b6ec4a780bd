/*
 * Tests that the units override starts false. Toggling it through the settings repository then
 * updates SettingsManager and writes the settings into the SETTINGS shared preferences under the
 * key OBJECT.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.sytenia.android.data.preferences.SettingsManager;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;

import org.junit.Test;

public class SettingsRepositoryTest extends AppTest {

    @Test
    public void theUnitsChoiceStartsOffAndIsKeptWhenToggled() {
        GeneralSettingsRepository settings = GeneralSettingsRepositoryImpl.getInstance(app());
        Recorder<GeneralSettings> initial = record(settings.loadSettings());
        TestApp.waitFor(() -> initial.completed);
        assertFalse(initial.last().overrideUnits);

        // The toggle is applied to the loaded settings, and the recorder completes once the change
        // has been stored.
        Recorder<GeneralSettings> toggled = record(settings.loadSettingsWith(GeneralSettings::toggleOverrideUnits));
        TestApp.waitFor(() -> toggled.completed);
        assertTrue(SettingsManager.getInstance(app()).read().overrideUnits);
        // Reads the raw stored string, so the value is checked in the preferences themselves and
        // not only through SettingsManager.
        assertTrue(app().getSharedPreferences("SETTINGS", 0).getString("OBJECT", "").contains("true"));
    }
}
