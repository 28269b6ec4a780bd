/*
 * Converts cached objects of one class to and from JSON strings for the dual cache, using
 * JsonUtils in both directions.
 */
package co.sytenia.android.data.cache;

import logging.tree.Logger;

import co.sytenia.android.util.JsonUtils;

import com.vincentbrison.openlibraries.android.dualcache.CacheSerializer;

import java.io.IOException;

public class ObjectConverter<T> implements CacheSerializer<T> {

    /**
     * The class that fromString parses into.
     */
    private final Class<T> type;

    public ObjectConverter(Class<T> type) {
        this.type = type;
    }

    @Override public T fromString(String serialized) {
        try {
            return JsonUtils.fromJson(serialized, type);
        } catch (com.google.gson.JsonParseException e) {
            // A parse failure is logged and rethrown unchecked, so a corrupt entry reaches the
            // cache reader as a RuntimeException, not a null.
            Logger.e(e, "Could not deserialize");
            throw new RuntimeException(e);
        }
    }

    @Override public String toString(T object) {
        return JsonUtils.toJson(object);
    }
}
