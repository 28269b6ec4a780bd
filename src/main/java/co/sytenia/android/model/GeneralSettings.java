/*
 * Holds a single overrideUnits flag, off by default, with an in-place toggle and a copy
 * constructor behind copy().
 */
package co.sytenia.android.model;

import java.io.Serializable;

/**
 * Encapsulates the "General" settings on the Settings screen.
 */
public class GeneralSettings implements Copyable<GeneralSettings>, Serializable
{
    public boolean overrideUnits = false;

    public GeneralSettings()
    {
    }

    public GeneralSettings(GeneralSettings other)
    {
        this.overrideUnits = other.overrideUnits;
    }

    @Override
    public String toString()
    {
        return "GeneralSettings{" +
            "overrideUnits=" + overrideUnits +
            '}';
    }

    /**
     * Flips the flag on this instance, not on a copy, and returns it for chaining; call copy()
     * first to keep the original unchanged.
     */
    public GeneralSettings toggleOverrideUnits()
    {
        this.overrideUnits = !this.overrideUnits;
        return this;
    }

    @Override
    public GeneralSettings copy()
    {
        return new GeneralSettings(this);
    }
}
