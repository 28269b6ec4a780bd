package co.sytenia.android.activity;

import com.b.a.p;
import com.b.a.a.d;

import java.util.List;

final class LocationListMapper implements d {

    private static final LocationListMapper INSTANCE = new LocationListMapper();

    private LocationListMapper() { }

    public static d getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless, so one shared instance serves every caller; the input must be a List.
     */
    @Override
    public Object apply(Object t) { return p.a((List)t); }

}
