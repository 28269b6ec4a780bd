/*
 * Shared stateless instance sent when starting a sign-in resolution throws; it is delivered as
 * onSignInFailed.
 */
package co.sytenia.android.ui.signup.google;

import co.sytenia.android.rx.functions.ValueConsumer;

final class SignInFailedCallback implements ValueConsumer {

    private static final SignInFailedCallback INSTANCE = new SignInFailedCallback();

    private SignInFailedCallback() {
    }

    public static ValueConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * Casts the consumer to SignInCallbacks, which notifyParent ensures it is.
     */
    @Override
    public void accept(Object consumer) {
        ((SignInCallbacks) consumer).onSignInFailed();
    }

}
