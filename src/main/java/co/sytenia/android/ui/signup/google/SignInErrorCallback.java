/*
 * Shared stateless instance sent when sign-in fails with no resolution; it is delivered as
 * onSignInFailed.
 */
package co.sytenia.android.ui.signup.google;

import co.sytenia.android.rx.functions.ValueConsumer;

final class SignInErrorCallback implements ValueConsumer {

    private static final SignInErrorCallback INSTANCE = new SignInErrorCallback();

    private SignInErrorCallback() {
    }

    public static ValueConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * The consumer must be a SignInCallbacks or the cast throws.
     */
    @Override
    public void accept(Object consumer) {
        ((SignInCallbacks) consumer).onSignInFailed();
    }

}
