/*
 * Republishes each PulseData on the PublishSubject fixed at creation, so the subject's current
 * subscribers receive it. A PublishSubject does not replay, so subscribers that join later miss
 * items already pushed.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class PulseDataSinkAction implements Action1<PulseData> {

    private final PublishSubject subject;

    private PulseDataSinkAction(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1<PulseData> create(PublishSubject subject) {
        return new PulseDataSinkAction(subject);
    }

    @Override
    public void call(PulseData pulseData) {
        subject.onNext(pulseData);
    }

}
