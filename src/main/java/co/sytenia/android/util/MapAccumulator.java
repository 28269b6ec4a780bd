package co.sytenia.android.util;

import java.util.Map;

final class MapAccumulator implements com.b.a.a.a_2 {
    private static final MapAccumulator instance = new MapAccumulator();


    /**
     * Adds one tuple to the map. When a key repeats, the last value written is kept.
     */
    @Override public void a(final Object map,
                               final Object tuple) {
        TupleCollector.putEntry((Map) map, (Tuple) tuple);
    }

    private MapAccumulator(){
    }

    public static com.b.a.a.a_2 getInstance() {
        return instance;
    }

}
