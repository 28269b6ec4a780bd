/*
 * Holds no state, so one shared instance serves every subscriber; each value is cast to
 * Serializable and passed to the static SignupPresenter.logLoginSuccess.
 */
package co.sytenia.android.ui.signup;

import java.io.Serializable;

import rx.functions.Action1;

final class NoOpLogAction implements Action1 {
    private static final NoOpLogAction INSTANCE = new NoOpLogAction();

    private NoOpLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SignupPresenter.logLoginSuccess((Serializable) o);
    }
}
