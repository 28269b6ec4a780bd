package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Hands each PulseData to the repository's withUserData and returns the resulting c_2 of
 * UserLocationRecord.
 */
final class PulseDataMapFunc implements Func1<PulseData, Observable<UserLocationRecord>> {

    private final PulseRepository manager;

    private PulseDataMapFunc(PulseRepository manager) {
        this.manager = manager;
    }

    public static Func1<PulseData, Observable<UserLocationRecord>> create(PulseRepository manager) {
        return new PulseDataMapFunc(manager);
    }

    @Override
    public Observable<UserLocationRecord> call(PulseData pulseData) {
        return manager.withUserData(pulseData);
    }

}
