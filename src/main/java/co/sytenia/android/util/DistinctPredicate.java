/*
 * Stream filter that passes an item only when its key, computed by the given function, has not
 * been seen before. The key map is kept between calls and filled through
 * CollectionUtils.addIfAbsent.
 */
package co.sytenia.android.util;

import com.annimon.stream.function.Function;

import java.util.Map;

final class DistinctPredicate implements com.annimon.stream.function.Predicate {
    private final Function keyFunction;
    private final Map    seen;

    private DistinctPredicate(final Function keyFunction,
                              final Map seen) {
        this.keyFunction = keyFunction;
        this.seen = seen;
    }

    public static com.annimon.stream.function.Predicate create(final Function keyFunction,
                     final Map seen) {
        return new DistinctPredicate(keyFunction, seen);
    }

    @Override public boolean test(final Object t) {
        return CollectionUtils.addIfAbsent(keyFunction, seen, t);
    }
}
