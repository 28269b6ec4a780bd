package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.f;
import rx.c_2;

/**
 * Maps a PulseData to the c_2 from PulseRepository.hasNearbyLeaderboard. This is the nearby
 * counterpart of PulseDataPrepFunc.
 */
final class PulseDataNormalizeFunc implements f<PulseData, c_2<PulseData>> {

    private static final PulseDataNormalizeFunc INSTANCE = new PulseDataNormalizeFunc();

    private PulseDataNormalizeFunc() {

    }

    public static f<PulseData, c_2<PulseData>> getInstance() {
        return INSTANCE;
    }

    @Override
    public c_2<PulseData> call(PulseData pulseData) {
        return PulseRepository.hasNearbyLeaderboard(pulseData);
    }

}
