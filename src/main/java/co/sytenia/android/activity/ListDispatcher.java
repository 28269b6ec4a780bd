package co.sytenia.android.activity;

import java.util.List;

/**
 * Hands each emitted activity list to this presenter's cacheActivities. It stays bound to that
 * presenter for its lifetime.
 */
final class ListDispatcher implements rx.functions.Action1 {
    private final ActivityRepository presenter;

    private ListDispatcher(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ActivityRepository presenter) {
        return new ListDispatcher(presenter);
    }

    @Override public void call(final Object activities) {
        presenter.cacheActivities((List) activities);
    }
}
