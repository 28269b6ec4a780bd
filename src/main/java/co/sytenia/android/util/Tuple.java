/*
 * Mutable key and value pair that the map-building helpers read from. The factories of and create
 * are identical.
 */
package co.sytenia.android.util;

import java.io.Serializable;

/**
 * Simple class modeling a tuple with two values.
 */
public class Tuple<KEY, VAL> implements Serializable{

    /**
     * Fields are public and not final, so a tuple can be changed after it is built. Serializing
     * succeeds only if the key and value are serializable.
     */
    public KEY key;
    public VAL val;

    Tuple(final KEY key, final VAL val) {
        this.key = key;
        this.val = val;
    }

    public static <A, B> Tuple<A, B> of(final A key,
                                        final B val) {
        return create(key, val);
    }

    public static <A, B> Tuple<A, B> create(final A key,
                                            final B val) {
        return new Tuple<>(key, val);
    }

    public KEY getKey() {
        return key;
    }

    public VAL getVal() {
        return val;
    }

    @Override public String toString() {
        return "Tuple{" +
               "key=" + key +
               ", val=" + val +
               '}';
    }
}
