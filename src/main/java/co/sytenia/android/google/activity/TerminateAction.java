package co.sytenia.android.google.activity;

import rx.functions.Action0;

/**
 * A doOnTerminate action that runs terminate when the update stream completes or errors, but not
 * on unsubscription. Terminate removes updates, unregisters the receiver and disconnects the
 * client.
 */
final class TerminateAction implements Action0 {

    private final ActivityUpdatesObservable observable;

    private TerminateAction(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static Action0 of(final ActivityUpdatesObservable observable) {
        return new TerminateAction(observable);
    }

    @Override
    public void call() {
        observable.terminate();
    }
}
