/*
 * Collector that gathers Tuples into a map. It supplies a fresh HashMap per collection through
 * MapSupplier and fills it through MapAccumulator.
 */
package co.sytenia.android.util;

import com.annimon.stream.function.Function;

import java.util.Map;

final class TupleCollector implements com.annimon.stream.Collector {
    @Override public com.annimon.stream.function.Supplier supplier() {
        return MapSupplier.getInstance();
    }

    @Override public com.annimon.stream.function.BiConsumer accumulator() {
        return MapAccumulator.getInstance();
    }

    @Override public Function finisher() {
        return null;
    }

    static void putEntry(final Map map,
                         final Tuple tuple) {
        map.put(tuple.key, tuple.val);
    }
}
