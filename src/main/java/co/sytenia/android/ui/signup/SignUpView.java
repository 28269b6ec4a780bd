/*
 * Callbacks a signup screen exposes: the sign-in result with account and user, messages, errors,
 * progress display and signup completion, plus loading state from LoadingListener.
 */
package co.sytenia.android.ui.signup;

import co.sytenia.android.model.User;

import co.sytenia.android.ui.core.PresenterView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface SignUpView extends PresenterView, LoadingListener {
    void onSignedIn(GoogleSignInAccount account, User user);

    void showMessage(String message);

    void showError(String error);

    void showProgress();

    void hideProgress();

    void onSignUpSuccess();
}
