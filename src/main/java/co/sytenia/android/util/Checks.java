/*
 * Static null and emptiness tests for strings and collections, plus a loose conversion of Boolean,
 * Integer or numeric String values to Boolean.
 */
package co.sytenia.android.util;

import java.util.Collection;

public class Checks {
    public static boolean isNotNull(final Object object) {
        return object != null;
    }

    public static void ignore(final Object... objects) {}

    // Strings
    public static boolean isEmpty(final String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isNotEmpty(final String string) {
        return !isEmpty(string);
    }

    public static boolean isNotEmpty(final Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Integers of 1 or more, and strings that parse to 1 or more, become true. For example "2"
     * gives true, while "0" or -3 give false. Non-numeric strings, null and other types give null.
     */
    public static Boolean toBoolean(final Object from) {
        Boolean to;
        if (from != null && from instanceof Boolean) {
            to = (Boolean) from;
        } else if (from != null && from instanceof Integer) {
            to = ((Integer) from) >= 1;
        } else if (from != null && from instanceof String) {
            to = null;
            try {
                to = Integer.parseInt((String) from) >= 1;
            } catch (NumberFormatException ignored) {}
        } else {
            to = null;
        }
        return to;
    }
}
