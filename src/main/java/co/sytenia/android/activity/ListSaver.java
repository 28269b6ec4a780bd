/*
 * Shared RxJava action that hands each emitted activity list to
 * ActivityRepository.logDeliveringActivities. It keeps no state of its own.
 */
package co.sytenia.android.activity;

import java.util.List;

final class ListSaver implements rx.functions.Action1 {
    private static final ListSaver instance = new ListSaver();

    private ListSaver() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object activities) {
        ActivityRepository.logDeliveringActivities((List) activities);
    }
}
