/*
 * Stateless, so one shared instance reports a canceled sign-in; the parent only sees it as
 * onSignInFailed.
 */
package co.sytenia.android.ui.signup.google;

import co.sytenia.android.rx.functions.ValueConsumer;

final class SignInCanceledCallback implements ValueConsumer {

    private static final SignInCanceledCallback INSTANCE = new SignInCanceledCallback();

    private SignInCanceledCallback() {
    }

    public static ValueConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException unless it is given a SignInCallbacks.
     */
    @Override
    public void accept(Object consumer) {
        ((SignInCallbacks) consumer).onSignInFailed();
    }

}
