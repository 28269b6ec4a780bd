/*
 * Marks each PulseData as loaded through the repository's markLoaded, and is bound to one
 * repository instance. PulseDataAction, by contrast, only logs the data through the static
 * logLoaded.
 */
package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Action1;

final class PulseDataHandlerAction implements Action1<PulseData> {

    private final PulseRepository manager;

    private PulseDataHandlerAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static Action1<PulseData> create(PulseRepository manager) {
        return new PulseDataHandlerAction(manager);
    }

    @Override
    public void call(PulseData pulseData) {
        manager.markLoaded(pulseData);
    }

}
