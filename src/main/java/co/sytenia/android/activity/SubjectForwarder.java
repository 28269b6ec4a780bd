package co.sytenia.android.activity;

import java.util.List;

/**
 * Pushes each incoming list into the captured subject, one call per list.
 */
final class SubjectForwarder implements rx.b.b_2 {
    private final rx.h.c subject;

    private SubjectForwarder(final rx.h.c subject) {
        this.subject = subject;
    }

    public static rx.b.b_2 create(final rx.h.c subject) {
        return new SubjectForwarder(subject);
    }

    @Override public void call(final Object activities) {
        subject.a((List) activities);
    }
}
