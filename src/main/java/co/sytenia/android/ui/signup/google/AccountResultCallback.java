/*
 * Delivers a successful sign-in result to a SignInCallbacks parent as its account.
 */
package co.sytenia.android.ui.signup.google;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import co.sytenia.android.rx.functions.ValueConsumer;

final class AccountResultCallback implements ValueConsumer {

    private final GoogleSignInResult result;

    private AccountResultCallback(GoogleSignInResult result) {
        this.result = result;
    }

    public static ValueConsumer create(GoogleSignInResult result) {
        return new AccountResultCallback(result);
    }

    /**
     * The cast throws unless the consumer is a SignInCallbacks, which notifyParent ensures. The
     * account is read from the result only when it is delivered.
     */
    @Override
    public void accept(Object consumer) {
        ((SignInCallbacks) consumer).onAccount(result.getSignInAccount());
    }

}
