package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.b_2;

/**
 * Calls markLoaded on the repository given at creation for every PulseData it receives.
 */
final class PulseDataHandlerAction implements b_2<PulseData> {

    private final PulseRepository manager;

    private PulseDataHandlerAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static b_2<PulseData> create(PulseRepository manager) {
        return new PulseDataHandlerAction(manager);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.markLoaded(pulseData);
    }

}
