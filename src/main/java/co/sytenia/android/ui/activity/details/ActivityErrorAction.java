/*
 * Rx callback holding a presenter and an activity; when it is called with an error, it hands both,
 * with the error, to presenter.showActivityFallback.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.Activity;

import rx.functions.Action1;

final class ActivityErrorAction implements Action1 {
    private final ActivityDetailsPresenter presenter;
    private final Activity activity;

    private ActivityErrorAction(ActivityDetailsPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public static Action1 create(ActivityDetailsPresenter presenter, Activity activity) {
        return new ActivityErrorAction(presenter, activity);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument throws ClassCastException here.
        presenter.showActivityFallback(activity, (Throwable) obj);
    }
}
