/*
 * Lists the notification settings and the string key each one is stored under.
 */
package co.sytenia.android.model;

import com.annimon.stream.Stream;

/**
 * Enumerates persistent user settings and their keys.
 */
public enum PersistentSetting
{
    NOTIFY_30_MINUTES("settings_user_notifications_goal_reached_30"),
    NOTIFY_60_MINUTES("settings_user_notifications_goal_reached_60"),
    NOTIFY_90_MINUTES("settings_user_notifications_goal_reached_90"),
    NOTIFY_AM_SUMMARY("settings_user_notifications_am"),
    NOTIFY_PM_SUMMARY("settings_user_notifications_pm"),
    NOTIFY_PULSE_REACTION("settings_user_notifications_pulse_high_five");

    public final String key;

    private PersistentSetting(String key)
    {
        this.key = key;
    }

    public String key()
    {
        return this.key;
    }

    /**
     * Exact, case-sensitive match on key across all six constants; an unknown or null key gives
     * null.
     */
    public static PersistentSetting fromKey(String key)
    {
        return Stream.of(values())
                .filter(s -> s.key.equals(key))
                .findFirst()
                .orElse(null);
    }
}
