package co.sytenia.android.util;

import java.util.Locale;

/**
 * Text checks and display formatting for labels.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static boolean isEmpty(final CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(final String text) {
        return !isEmpty(text);
    }

    /** True when the text holds something other than whitespace. */
    public static boolean isNotBlank(final CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean hasText(final String text) {
        return isNotBlank(text);
    }

    /** Upper-cases the first character, e.g. "metric" gives "Metric". */
    public static String format(final String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Turns a constant name into a label, e.g. "RUNNING" gives "Running" and "IN_VEHICLE" "In vehicle". */
    public static String formatLabel(final String text) {
        if (isEmpty(text)) {
            return text;
        }
        return format(text.replace('_', ' ').toLowerCase(Locale.getDefault()));
    }
}
