package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

/**
 * Writes each activity the API returns after an update back to this repository's cache.
 */
final class ActivityRedirector implements rx.functions.Action1 {
    private final ActivityRepository presenter;

    private ActivityRedirector(final ActivityRepository presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final ActivityRepository presenter) {
        return new ActivityRedirector(presenter);
    }

    @Override public void call(final Object activity) {
        presenter.updateCachedActivity((Activity) activity);
    }
}
