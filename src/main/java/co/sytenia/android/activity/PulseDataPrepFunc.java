package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Maps a PulseData to the c_2 from PulseRepository.hasCityLeaderboard. This is the city
 * counterpart of PulseDataNormalizeFunc.
 */
final class PulseDataPrepFunc implements Func1<PulseData, Observable<PulseData>> {

    private static final PulseDataPrepFunc INSTANCE = new PulseDataPrepFunc();

    private PulseDataPrepFunc() {

    }

    public static Func1<PulseData, Observable<PulseData>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<PulseData> call(PulseData pulseData) {
        return PulseRepository.hasCityLeaderboard(pulseData);
    }

}
