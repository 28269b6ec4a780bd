/*
 * Wraps one presenter and one activity as an RxJava Action0. When the action runs, that activity
 * is removed from the presenter's cache.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Activity;

final class ActivityRunner implements rx.functions.Action0 {
    private final ActivityRepository presenter;
    private final Activity      activity;

    private ActivityRunner(final ActivityRepository presenter,
                           final Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public static rx.functions.Action0 create(final ActivityRepository presenter,
                                  final Activity activity) {
        return new ActivityRunner(presenter, activity);
    }

    /**
     * Takes no input, because the activity to remove is fixed when the action is created.
     */
    @Override public void call() {
        presenter.removeActivityFromCache(activity);
    }
}
