/*
 * Stateful takeWhile predicate for the fit check that counts down from three retries; its counter
 * lives on the instance, so one instance is made per checkFit call.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Func1;

class RetryCountFunc implements Func1<Boolean, Boolean> {
    final NotificationPresenter presenter;
    int remainingRetries;

    RetryCountFunc(NotificationPresenter presenter) {
        this.presenter = presenter;
        this.remainingRetries = 3;
    }

    @Override
    public Boolean call(Boolean value) {
        return shouldRetry(value);
    }

    // true while the value is false and attempts remain
    public Boolean shouldRetry(Boolean value) {
        // Short-circuiting means a true value never touches the counter. Tracing from 3: a false
        // value gives 2 and returns true, and the fourth false value gives -1 and returns false.
        return !value && --remainingRetries >= 0;
    }
}
