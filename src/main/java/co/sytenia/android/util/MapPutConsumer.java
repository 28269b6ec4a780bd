/*
 * Stream consumer bound to one map that stores each Tuple's key and value through
 * CollectionUtils.putEntry. Later duplicate keys overwrite earlier ones.
 */
package co.sytenia.android.util;

import java.util.Map;

final class MapPutConsumer implements com.annimon.stream.function.Consumer {
    private final Map map;

    private MapPutConsumer(Map map) {
        this.map = map;
    }

    public static com.annimon.stream.function.Consumer create(Map map) {
        return new MapPutConsumer(map);
    }

    @Override public void accept(final Object tuple) {
        CollectionUtils.putEntry(map, (Tuple) tuple);
    }
}
