package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.b_2;
import rx.h.c;

/**
 * Forwards each PulseData into the subject given at creation by calling its a method.
 */
final class PulseDataSinkAction implements b_2<PulseData> {

    private final c subject;

    private PulseDataSinkAction(c subject) {
        this.subject = subject;
    }

    public static b_2<PulseData> create(c subject) {
        return new PulseDataSinkAction(subject);
    }

    @Override
    public void call(PulseData pulseData) {
        subject.a(pulseData);
    }

}
