package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.rest.human.types.PulseData;

import rx.functions.Func1;
import rx.Observable;

/**
 * Turns a PulseData into a c_2 of LeaderBoardEntry from PulseRepository.getCityLeaderboard.
 * PulseDataMergeFunc is its nearby counterpart.
 */
final class PulseDataOutputFunc implements Func1<PulseData, Observable<LeaderBoardEntry>> {

    private static final PulseDataOutputFunc INSTANCE = new PulseDataOutputFunc();

    private PulseDataOutputFunc() {

    }

    public static Func1<PulseData, Observable<LeaderBoardEntry>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<LeaderBoardEntry> call(PulseData pulseData) {
        return PulseRepository.getCityLeaderboard(pulseData);
    }

}
