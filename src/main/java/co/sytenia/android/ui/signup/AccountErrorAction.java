/*
 * Adapts an RxJava error callback to SignupPresenter.onGoogleLoginError, pairing each Throwable
 * with the GoogleSignInAccount captured at creation; instances come only from create because the
 * constructor is private.
 */
package co.sytenia.android.ui.signup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import rx.functions.Action1;

final class AccountErrorAction implements Action1 {
    private final SignupPresenter presenter;
    private final GoogleSignInAccount account;

    private AccountErrorAction(SignupPresenter presenter, GoogleSignInAccount account) {
        this.presenter = presenter;
        this.account = account;
    }

    public static Action1 create(SignupPresenter presenter, GoogleSignInAccount account) {
        return new AccountErrorAction(presenter, account);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 passes Object, so a value that is not a Throwable would throw
        // ClassCastException here.
        presenter.onGoogleLoginError(account, (Throwable) o);
    }
}
