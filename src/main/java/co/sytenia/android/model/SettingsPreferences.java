/*
 * Serializable user settings with one flag, whether units are overridden, and a toggle that flips
 * it in place and returns the same object for chaining.
 */
package co.sytenia.android.model;

import java.io.Serializable;

public class SettingsPreferences implements Serializable {
    public boolean overrideUnits;

    @java.lang.Override
    public String toString() {
        return "SettingsPreferences{" +
                "overrideUnits=" + overrideUnits +
                '}';
    }

    public SettingsPreferences toggleOverrideUnits() {
        this.overrideUnits =!this.overrideUnits;
        return this;
    }

}
