/*
 * Picks a color resource for a percentage using the application instance: below 30 is red, 30 to
 * 59 yellow, 60 to 89 blue, and 90 or more green.
 */
package co.sytenia.android.util;

import android.support.v4.content.ContextCompat;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.R;

public class ColorUtils {
    public static int colorForPercent(final int percent) {
        final HumanApplication instance = HumanApplication.instance;

        final int color;

        // Bands are tested from lowest upward. For example, 45 fails the first test and gets
        // yellow, and negative values get red.
        if (percent < 30) {
            color = ContextCompat.getColor(instance, R.color.red);
        } else if (percent < 60) {
            color = ContextCompat.getColor(instance, R.color.yellow);
        } else if (percent < 90) {
            color = ContextCompat.getColor(instance, R.color.blue);
        } else {
            color = ContextCompat.getColor(instance, R.color.green);
        }

        return color;
    }
}
