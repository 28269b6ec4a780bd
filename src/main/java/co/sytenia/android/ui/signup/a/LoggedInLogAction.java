/*
 * Stateless and shared as one instance; login attaches it with doOnNext so each emitted User is
 * logged through LoginPresenter.logLogin before reaching the view.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class LoggedInLogAction implements Action1 {
    private static final LoggedInLogAction INSTANCE = new LoggedInLogAction();

    private LoggedInLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LoginPresenter.logLogin((User) o);
    }
}
