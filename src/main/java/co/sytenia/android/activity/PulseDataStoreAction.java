package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.b_2;

/**
 * Passes each PulseData to cachePulseData on the one repository bound at creation.
 */
final class PulseDataStoreAction implements b_2<PulseData> {

    private final PulseRepository manager;

    private PulseDataStoreAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static b_2<PulseData> create(PulseRepository manager) {
        return new PulseDataStoreAction(manager);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.cachePulseData(pulseData);
    }

}
