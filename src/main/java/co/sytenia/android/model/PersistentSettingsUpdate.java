/*
 * Collects setting values by key into one map for a single update.
 */
package co.sytenia.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects updates to persistent settings.
 */
public class PersistentSettingsUpdate
{
    private final Map<String,Object> values = new HashMap<>();

    /**
     * Booleans are stored as 1 or 0, and a second call for the same setting replaces the first
     * value.
     */
    public PersistentSettingsUpdate with(PersistentSetting setting, boolean enabled)
    {
        return with(setting, enabled ? 1 : 0);
    }

    public PersistentSettingsUpdate with(PersistentSetting setting, Object value)
    {
        this.values.put(setting.key(), value);
        return this;
    }

    /**
     * Returns the internal map itself, so later with calls also show up in a map already handed
     * out.
     */
    public Map<String,Object> getRaw()
    {
        return this.values;
    }
}
