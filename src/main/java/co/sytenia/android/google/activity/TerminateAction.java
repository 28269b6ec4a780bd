package co.sytenia.android.google.activity;

import rx.b.a_2;

/**
 * Runs terminate on the owning observable. terminate accepts a null client and a missing receiver.
 */
final class TerminateAction implements a_2 {

    private final ActivityUpdatesObservable observable;

    private TerminateAction(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static a_2 of(final ActivityUpdatesObservable observable) {
        return new TerminateAction(observable);
    }

    @Override
    public void call() {
        observable.terminate();
    }
}
