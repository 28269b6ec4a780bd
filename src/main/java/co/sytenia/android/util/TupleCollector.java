package co.sytenia.android.util;

import com.b.a.a.d;

import java.util.Map;

/**
 * Collects tuples into a fresh HashMap. When a key repeats, the later value replaces the earlier
 * one.
 */
final class TupleCollector implements com.b.a.a_2 {
    @Override public com.b.a.a.f a() {
        return MapSupplier.getInstance();
    }

    @Override public com.b.a.a.a_2 b() {
        return MapAccumulator.getInstance();
    }

    /**
     * No finishing function is supplied here.
     */
    @Override public d c() {
        return null;
    }

    static void putEntry(final Map map,
                         final Tuple tuple) {
        map.put(tuple.key, tuple.val);
    }
}
