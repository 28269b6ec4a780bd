package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import com.b.a.a.e;

/**
 * The test answer comes wholly from PulseRepository.isSelf2, and the class keeps no state.
 */
final class LeaderBoardEntryFilter implements e<LeaderBoardEntry> {

    private static final LeaderBoardEntryFilter INSTANCE = new LeaderBoardEntryFilter();

    private LeaderBoardEntryFilter() {

    }

    public static e<LeaderBoardEntry> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(LeaderBoardEntry entry) {
        return PulseRepository.isSelf2(entry);
    }

}
