/*
 * Same behavior as ErrorDisplayAction: it casts the argument to Throwable and hands it to the
 * view's showError, and a non-Throwable throws ClassCastException.
 */
package co.sytenia.android.ui.activity.details;

import rx.functions.Action1;

final class ErrorDisplayAction2 implements Action1 {
    private final ActivityDetailsView view;

    private ErrorDisplayAction2(ActivityDetailsView view) {
        this.view = view;
    }

    public static Action1 create(ActivityDetailsView view) {
        return new ErrorDisplayAction2(view);
    }

    @Override
    public void call(Object obj) {
        view.showError((Throwable) obj);
    }
}
