package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.PulseData;

import rx.b.f;
import rx.c_2;

/**
 * Maps a PulseData to the c_2 from PulseRepository.hasCityLeaderboard. This is the city
 * counterpart of PulseDataNormalizeFunc.
 */
final class PulseDataPrepFunc implements f<PulseData, c_2<PulseData>> {

    private static final PulseDataPrepFunc INSTANCE = new PulseDataPrepFunc();

    private PulseDataPrepFunc() {

    }

    public static f<PulseData, c_2<PulseData>> getInstance() {
        return INSTANCE;
    }

    @Override
    public c_2<PulseData> call(PulseData pulseData) {
        return PulseRepository.hasCityLeaderboard(pulseData);
    }

}
