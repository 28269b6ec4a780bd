/*
 * Shared RxJava two-argument function that joins two lists through CollectionUtils.concat. The
 * first list's items come before the second's.
 */
package co.sytenia.android.activity;

import co.sytenia.android.util.CollectionUtils;

import java.util.List;

final class ListMerger implements rx.functions.Func2 {
    private static final ListMerger instance = new ListMerger();

    private ListMerger() { }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override public Object call(final Object activities, final Object pages) {
        return CollectionUtils.concat((List) activities, (List) pages);
    }
}
