package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.PulseData;

import rx.b.f;
import rx.c_2;

/**
 * Hands each PulseData to the repository's withUserData and returns the resulting c_2 of
 * UserLocationRecord.
 */
final class PulseDataMapFunc implements f<PulseData, c_2<UserLocationRecord>> {

    private final PulseRepository manager;

    private PulseDataMapFunc(PulseRepository manager) {
        this.manager = manager;
    }

    public static f<PulseData, c_2<UserLocationRecord>> create(PulseRepository manager) {
        return new PulseDataMapFunc(manager);
    }

    @Override
    public c_2<UserLocationRecord> call(PulseData pulseData) {
        return manager.withUserData(pulseData);
    }

}
