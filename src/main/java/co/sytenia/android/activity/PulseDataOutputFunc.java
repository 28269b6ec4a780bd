package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import java.util.List;

/**
 * Turns a PulseData into the list of LeaderBoardEntry from PulseRepository.getCityLeaderboard.
 * PulseDataMergeFunc is its nearby counterpart.
 */
final class PulseDataOutputFunc implements Func1<PulseData, List<LeaderBoardEntry>> {

    private static final PulseDataOutputFunc INSTANCE = new PulseDataOutputFunc();

    private PulseDataOutputFunc() {

    }

    public static Func1<PulseData, List<LeaderBoardEntry>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<LeaderBoardEntry> call(PulseData pulseData) {
        return PulseRepository.getCityLeaderboard(pulseData);
    }

}
