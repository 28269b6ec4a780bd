/*
 * Next-value callback of the fit check in NotificationPresenter.checkFit. It forwards each Boolean
 * that passes the filter there, which can only be false, to presenter.onFitChecked.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class FitCheckedAction implements Action1<Boolean> {
    private final NotificationPresenter presenter;

    private FitCheckedAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Boolean> of(NotificationPresenter presenter) {
        return new FitCheckedAction(presenter);
    }

    @Override
    public void call(Boolean subscribed) {
        presenter.onFitChecked(subscribed);
    }
}
