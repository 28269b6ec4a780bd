package co.sytenia.android.util;

import com.b.a.a.d;

import java.util.List;

final class ToPagesFunction implements d {
    private static final ToPagesFunction instance = new ToPagesFunction();

    private ToPagesFunction() { }

    public static d getInstance() {
        return instance;
    }

    /**
     * Turns one list into a stream of its items so concat can flatten the lists in order.
     */
    @Override public Object apply(final Object list) {
        return com.b.a.p.a((List) list);
    }
}
