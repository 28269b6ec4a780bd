package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Maps a PulseData to the Boolean from PulseRepository.hasNearbyLeaderboard. This is the nearby
 * counterpart of PulseDataPrepFunc.
 */
final class PulseDataNormalizeFunc implements Func1<PulseData, Boolean> {

    private static final PulseDataNormalizeFunc INSTANCE = new PulseDataNormalizeFunc();

    private PulseDataNormalizeFunc() {

    }

    public static Func1<PulseData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(PulseData pulseData) {
        return PulseRepository.hasNearbyLeaderboard(pulseData);
    }

}
