/*
 * Logs each PulseData through the static PulseRepository.logLoaded. It needs no repository, so one
 * stateless instance from getInstance serves every stream.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Action1;

final class PulseDataAction implements Action1<PulseData> {

    private static final PulseDataAction INSTANCE = new PulseDataAction();

    private PulseDataAction() {

    }

    public static Action1<PulseData> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(PulseData pulseData) {
        PulseRepository.logLoaded(pulseData);
    }

}
