package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import java.util.List;

/**
 * Turns a PulseData into the list of LeaderBoardEntry from PulseRepository.getNearbyLeaderboard.
 * PulseDataOutputFunc is its city counterpart.
 */
final class PulseDataMergeFunc implements Func1<PulseData, List<LeaderBoardEntry>> {

    private static final PulseDataMergeFunc INSTANCE = new PulseDataMergeFunc();

    private PulseDataMergeFunc() {

    }

    public static Func1<PulseData, List<LeaderBoardEntry>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<LeaderBoardEntry> call(PulseData pulseData) {
        return PulseRepository.getNearbyLeaderboard(pulseData);
    }

}
