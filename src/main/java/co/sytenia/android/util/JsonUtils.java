/*
 * Gson-based helpers to convert between JSON and objects or arrays.
 */
package co.sytenia.android.util;

import com.google.gson.JsonParseException;

public class JsonUtils {
    /**
     * One public Gson with default settings, used by every method here.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();

    public static <T> T fromJson(final String json,
                                 final Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T[] fromJsonArray(final String json,
                                        final Class<T[]> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Same as fromJsonArray, except that a parse failure is logged together with the input and
     * returns null instead of throwing.
     */
    public static <T> T[] fromJsonSafe(final String json, final Class<T[]> clazz) {
        T[] data;
        try {
            data = fromJsonArray(json, clazz);
        } catch (JsonParseException e) {
            logging.tree.Logger.e(e, "Could not deserialize: %s", json);
            data = null;
        }
        return data;
    }

    public static <T> String toJson(final T data) {
        return gson.toJson(data);
    }
}
