package co.sytenia.android.activity;

import java.util.List;

/**
 * Passes each result list to the presenter's markUpdated. Each instance is tied to one presenter.
 */
final class ListUpdater implements rx.functions.Action1 {
    private final ActivityRepository presenter;

    private ListUpdater(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ActivityRepository presenter) {
        return new ListUpdater(presenter);
    }

    @Override public void call(final Object result) {
        presenter.markUpdated((List) result);
    }
}
