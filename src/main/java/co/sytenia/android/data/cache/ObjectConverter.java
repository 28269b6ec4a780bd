package co.sytenia.android.data.cache;

import logging.tree.a_2;

import co.sytenia.android.util.JsonUtils;

import com.d.a.a.a.a.i;

import java.io.IOException;

public class ObjectConverter<T> implements i<T> {

    private final Class<T> type;

    public ObjectConverter(Class<T> type) {
        this.type = type;
    }

    /**
     * Bad JSON is logged and rethrown unchecked, so a corrupt cache entry surfaces as
     * RuntimeException.
     */
    @Override public T a(String serialized) {
        try {
            return JsonUtils.fromJson(serialized, type);
        } catch (IOException e) {
            a_2.c(e, "Could not deserialize");
            throw new RuntimeException(e);
        }
    }

    @Override public String a(T object) {
        return JsonUtils.toJson(object);
    }
}
