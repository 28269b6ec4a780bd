/*
 * Stateless completion callback for the fit check. One shared instance calls
 * NotificationPresenter.logFitDone when the check stream completes.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action0;

final class FitCheckDoneAction implements Action0 {
    private static final FitCheckDoneAction instance = new FitCheckDoneAction();

    private FitCheckDoneAction() {
    }

    public static Action0 instance() {
        return instance;
    }

    @Override
    public void call() { NotificationPresenter.logFitDone(); }
}
