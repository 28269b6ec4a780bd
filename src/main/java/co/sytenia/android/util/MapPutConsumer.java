package co.sytenia.android.util;

import java.util.Map;

final class MapPutConsumer implements com.b.a.a.c {
    private final Map map;

    private MapPutConsumer(Map map) {
        this.map = map;
    }

    public static com.b.a.a.c create(Map map) {
        return new MapPutConsumer(map);
    }

    /**
     * Puts each tuple's key and value into the captured map. A repeated key overwrites the earlier
     * value.
     */
    @Override public void a(final Object tuple) {
        CollectionUtils.putEntry(map, (Tuple) tuple);
    }
}
