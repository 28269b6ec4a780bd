/*
 * Shared collector accumulator that puts each Tuple's key and value into the map being built, via
 * TupleCollector.putEntry. A repeated key overwrites the earlier value.
 */
package co.sytenia.android.util;

import java.util.Map;

final class MapAccumulator implements com.annimon.stream.function.BiConsumer {
    private static final MapAccumulator instance = new MapAccumulator();


    @Override public void accept(final Object map,
                               final Object tuple) {
        TupleCollector.putEntry((Map) map, (Tuple) tuple);
    }

    private MapAccumulator(){
    }

    public static com.annimon.stream.function.BiConsumer getInstance() {
        return instance;
    }

}
