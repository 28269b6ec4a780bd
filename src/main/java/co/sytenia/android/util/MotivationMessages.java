/*
 * Looks up a string resource named from the time of day and a clamped index, then fills in its
 * name and goal placeholders.
 */
package co.sytenia.android.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Get pre-configured motivational messages
 */
public class MotivationMessages {
    
    public static String getMotivation(Context context, int index, String name, int goal) {
        // Clamps to 0..250, so -3 reads entry 0 and 300 reads entry 250; at 09:00, index 12
        // resolves morning_motivation_12.
        int boundedIndex = Math.min(250,Math.max(0,index));
        int id = context.getResources().getIdentifier(
            getTimeOfDay()
            + "_motivation_" + boundedIndex,
            "string", context.getPackageName());

        String message = context.getString(id);

        message = message.replace("{{FIRSTNAME}}", name);
        message = message.replace("{{DAILYGOAL}}", String.valueOf(goal));

        return message;
    }

    /**
     * Hours 5–11 give morning, 12–17 afternoon, and all other hours, including 0–4, night.
     */
    static String getTimeOfDay() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return "morning";
        }
        else if (hour >= 12 && hour < 18) {
            return "afternoon";
        }
        else {
            return "night";
        }
    }

}
