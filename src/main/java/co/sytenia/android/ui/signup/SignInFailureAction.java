/*
 * Error callback that reports a failed account creation to SignupPresenter.onCreateAccountError,
 * together with the GoogleSignInAccount bound when create was called.
 */
package co.sytenia.android.ui.signup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import rx.functions.Action1;

final class SignInFailureAction implements Action1 {
    private final SignupPresenter presenter;
    private final GoogleSignInAccount account;

    private SignInFailureAction(SignupPresenter presenter, GoogleSignInAccount account) {
        this.presenter = presenter;
        this.account = account;
    }

    public static Action1 create(SignupPresenter presenter, GoogleSignInAccount account) {
        return new SignInFailureAction(presenter, account);
    }

    @Override
    public void call(Object o) {
        // Object comes from the raw Action1 signature, so anything other than a Throwable would
        // throw ClassCastException at this cast.
        presenter.onCreateAccountError(account, (Throwable) o);
    }
}
