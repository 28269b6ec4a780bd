/*
 * Consumer created by LoginFragment.setLoading with a fixed flag; accept casts the parent to
 * LoginView and calls notifyLoading, which forwards the flag to that view's setLoading.
 */
package co.sytenia.android.ui.signup.a;

import co.sytenia.android.rx.functions.ValueConsumer;

final class LoadingStateAction implements ValueConsumer {
    private final boolean loading;

    private LoadingStateAction(boolean loading) {
        this.loading = loading;
    }

    public static ValueConsumer create(boolean loading) {
        return new LoadingStateAction(loading);
    }

    @Override
    public void accept(Object o) {
        LoginFragment.notifyLoading(loading, (LoginView) o);
    }
}
