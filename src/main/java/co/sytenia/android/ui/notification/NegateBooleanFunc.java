/*
 * Shared stateless predicate used as the filter in checkFit. It returns the result of
 * NotificationPresenter.negate, so only false values pass, and a null input fails on unboxing.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Func1;

final class NegateBooleanFunc implements Func1<Boolean, Boolean> {
    private static final NegateBooleanFunc instance = new NegateBooleanFunc();

    private NegateBooleanFunc() {
    }

    public static Func1<Boolean, Boolean> instance() {
        return instance;
    }

    @Override
    public Boolean call(Boolean value) {
        return NotificationPresenter.negate(value);
    }
}
