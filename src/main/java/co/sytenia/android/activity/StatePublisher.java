/*
 * Forwards each ConnectivityState emitted by a check into the subject given to of, so subscribers
 * of ConnectivityMonitor.observe receive it.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;
import rx.subjects.Subject;

final class StatePublisher implements Action1 {

    private final Subject subject;

    private StatePublisher(Subject subject) {
        this.subject = subject;
    }

    public static Action1 of(Subject subject) {
        return new StatePublisher(subject);
    }

    @Override
    public void call(Object t) { subject.onNext((ConnectivityState)t); }

}
