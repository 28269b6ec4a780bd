/*
 * Shared supplier for TupleCollector that returns a new empty HashMap on every call, so separate
 * collections never share a map.
 */
package co.sytenia.android.util;

import java.util.HashMap;

final class MapSupplier implements com.annimon.stream.function.Supplier {
    private static final MapSupplier instance = new MapSupplier();


    @Override public Object get() {
        return new HashMap();
    }

    private MapSupplier(){}

    public static com.annimon.stream.function.Supplier getInstance() {
        return instance;
    }

}
