/*
 * Hands each PulseData to the cachePulseData method of the repository bound at creation.
 * PulseDataSinkAction, by contrast, republishes the data on a subject instead.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Action1;

final class PulseDataStoreAction implements Action1<PulseData> {

    private final PulseRepository manager;

    private PulseDataStoreAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static Action1<PulseData> create(PulseRepository manager) {
        return new PulseDataStoreAction(manager);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.cachePulseData(pulseData);
    }

}
