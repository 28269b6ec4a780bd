package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.PulseData;

import rx.b.f;
import rx.c_2;

/**
 * Turns a PulseData into a c_2 of LeaderBoardEntry from PulseRepository.getNearbyLeaderboard.
 * PulseDataOutputFunc is its city counterpart.
 */
final class PulseDataMergeFunc implements f<PulseData, c_2<LeaderBoardEntry>> {

    private static final PulseDataMergeFunc INSTANCE = new PulseDataMergeFunc();

    private PulseDataMergeFunc() {

    }

    public static f<PulseData, c_2<LeaderBoardEntry>> getInstance() {
        return INSTANCE;
    }

    @Override
    public c_2<LeaderBoardEntry> call(PulseData pulseData) {
        return PulseRepository.getNearbyLeaderboard(pulseData);
    }

}
