/*
 * Carries one loading flag to a SignInCallbacks parent; each setLoading call makes a new instance.
 */
package co.sytenia.android.ui.signup.google;

import co.sytenia.android.rx.functions.ValueConsumer;

final class LoadingCallback implements ValueConsumer {

    private final boolean loading;

    private LoadingCallback(boolean loading) {
        this.loading = loading;
    }

    public static ValueConsumer create(boolean loading) {
        return new LoadingCallback(loading);
    }

    /**
     * Casts the consumer, so anything other than a SignInCallbacks throws.
     */
    @Override
    public void accept(Object consumer) {
        ((SignInCallbacks) consumer).setLoading(loading);
    }

}
