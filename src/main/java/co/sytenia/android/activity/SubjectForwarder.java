/*
 * RxJava action that republishes each emitted activity list on one fixed PublishSubject. Only
 * subscribers present on the subject at that moment receive the list.
 */
package co.sytenia.android.activity;

import java.util.List;

final class SubjectForwarder implements rx.functions.Action1 {
    private final rx.subjects.PublishSubject subject;

    private SubjectForwarder(final rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 create(final rx.subjects.PublishSubject subject) {
        return new SubjectForwarder(subject);
    }

    @Override public void call(final Object activities) {
        subject.onNext((List) activities);
    }
}
