/*
 * Success callback for the login stream; each emitted User is cast and passed to the view's
 * onLoggedIn, bypassing the presenter.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class ViewUserAction implements Action1 {
    private final LoginFormView view;

    private ViewUserAction(LoginFormView view) {
        this.view = view;
    }

    public static Action1 create(LoginFormView view) {
        return new ViewUserAction(view);
    }

    @Override
    public void call(Object o) {
        view.onLoggedIn((User) o);
    }
}
