package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Maps a PulseData to the Boolean from PulseRepository.hasCityLeaderboard. This is the city
 * counterpart of PulseDataNormalizeFunc.
 */
final class PulseDataPrepFunc implements Func1<PulseData, Boolean> {

    private static final PulseDataPrepFunc INSTANCE = new PulseDataPrepFunc();

    private PulseDataPrepFunc() {

    }

    public static Func1<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return PulseRepository.hasCityLeaderboard(pulseData);
    }

}
