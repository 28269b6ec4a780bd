package co.sytenia.android.activity;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import com.annimon.stream.function.Predicate;

/**
 * The test answer comes wholly from PulseRepository.isSelf, and the class keeps no state.
 */
final class LeaderBoardEntryFilter implements Predicate<LeaderBoardEntry> {

    private static final LeaderBoardEntryFilter INSTANCE = new LeaderBoardEntryFilter();

    private LeaderBoardEntryFilter() {

    }

    public static Predicate<LeaderBoardEntry> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(LeaderBoardEntry entry) {
        return PulseRepository.isSelf(entry);
    }

}
