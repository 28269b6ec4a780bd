package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.b_2;

/**
 * Stateless logging step. Each PulseData goes to PulseRepository.logLoaded and nothing else.
 */
final class PulseDataAction implements b_2<PulseData> {

    private static final PulseDataAction INSTANCE = new PulseDataAction();

    private PulseDataAction() {

    }

    public static b_2<PulseData> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(PulseData pulseData) {
        PulseRepository.logLoaded(pulseData);
    }

}
