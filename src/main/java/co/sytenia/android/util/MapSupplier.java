package co.sytenia.android.util;

import java.util.HashMap;

final class MapSupplier implements com.b.a.a.f {
    private static final MapSupplier instance = new MapSupplier();


    /**
     * Returns a new HashMap on every call, so separate collections never share a map.
     */
    @Override public Object a() {
        return new HashMap();
    }

    private MapSupplier(){}

    public static com.b.a.a.f getInstance() {
        return instance;
    }

}
