/*
 * Shared flatMap function that turns a List into a stream of its items, which lets
 * CollectionUtils.concat flatten several lists into one.
 */
package co.sytenia.android.util;

import com.annimon.stream.function.Function;

import java.util.List;

final class ToPagesFunction implements Function {
    private static final ToPagesFunction instance = new ToPagesFunction();

    private ToPagesFunction() { }

    public static Function getInstance() {
        return instance;
    }

    @Override public Object apply(final Object list) {
        return com.annimon.stream.Stream.of((List) list);
    }
}
