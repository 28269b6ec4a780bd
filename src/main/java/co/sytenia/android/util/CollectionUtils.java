/*
 * Static list and map builders on com.annimon.stream, each delegating its per-item work to a small
 * function class such as ToPagesFunction, MapPutConsumer or DistinctPredicate.
 */
package co.sytenia.android.util;

import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CollectionUtils {

    public static <T> List<T> concat(final List<T> list1,
                                     final List<T> list2) {
        // Wraps both lists in an array and flattens it, giving a new list of list1's items
        // followed by list2's. For example, [a,b] and [c] give [a,b,c].
        return (List) com.annimon.stream.Stream.of(new List[]{list1, list2})
                         .flatMap(ToPagesFunction.getInstance())
                         .collect(com.annimon.stream.Collectors.toList());
    }

    @SafeVarargs
    public static <KEY, VAL> Map<KEY, VAL> toMap(final Tuple<KEY, VAL>... tuples) {
        final Map<KEY, VAL> map = new HashMap<>();
        // A null array yields an empty map, and a repeated key keeps the later tuple's value.
        if (tuples != null)
            com.annimon.stream.Stream.of(tuples)
                      .forEach(MapPutConsumer.create(map));
        return map;
    }

    static void putEntry(final Map map,
                         final Tuple tuple) {
        map.put(tuple.key, tuple.val);
    }

    @SafeVarargs
    public static <T> List<T> toList(final T... items) {
        final List<T> list;
        if (items == null) {
            list = new ArrayList<>();
        } else {
            list = com.annimon.stream.Stream.of(items)
                             .collect(com.annimon.stream.Collectors.toList());
        }
        return list;
    }

    public static <K, V> com.annimon.stream.Collector<Tuple<K, V>, ?, Map<K, V>> distinctCollector() {
        return new TupleCollector();
    }

    public static <T> com.annimon.stream.function.Predicate<T> distinctBy(final Function<? super T, ?> keyFunction) {
        // Each call creates a fresh key map that the returned predicate keeps. Reusing the
        // predicate on another stream therefore still rejects keys it saw before.
        return DistinctPredicate.create(keyFunction, new ConcurrentHashMap<>());
    }

    static boolean addIfAbsent(final Function keyFunction,
                               final Map seen,
                               final Object t) {
        final Object key = keyFunction.apply(t);
        final boolean isNull;
        // Returns true only the first time a key is seen, and records the key at that point.
        if (isNull = !seen.containsKey(key))
            seen.put(key, Boolean.TRUE);
        return isNull;
    }
}
