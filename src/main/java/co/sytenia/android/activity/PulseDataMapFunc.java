/*
 * Since it is a Func1 that returns an Observable, it fits operators that flatten inner streams,
 * such as flatMap, where each PulseData expands into whatever withUserData emits.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Hands each PulseData to the repository's withUserData and returns the resulting Observable of
 * PulseData.
 */
final class PulseDataMapFunc implements Func1<PulseData, Observable<PulseData>> {

    /**
     * Repository whose withUserData builds each returned stream. create does not check it for
     * null.
     */
    private final PulseRepository manager;

    private PulseDataMapFunc(PulseRepository manager) {
        this.manager = manager;
    }

    public static Func1<PulseData, Observable<PulseData>> create(PulseRepository manager) {
        return new PulseDataMapFunc(manager);
    }

    @Override
    public Observable<PulseData> call(PulseData pulseData) {
        return manager.withUserData(pulseData);
    }

}
