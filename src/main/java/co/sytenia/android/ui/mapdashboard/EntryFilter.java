package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;

/**
 * Stateless, so one shared instance serves every caller; the accept rule itself lives in
 * LeaderBoardPresenter.isSelf.
 */
final class EntryFilter implements com.annimon.stream.function.Predicate<LeaderBoardEntry> {

    private static final EntryFilter INSTANCE = new EntryFilter();

    private EntryFilter() {
    }

    /**
     * Always returns the same instance.
     */
    public static com.annimon.stream.function.Predicate<LeaderBoardEntry> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(LeaderBoardEntry entry) {
        return LeaderBoardPresenter.isSelf(entry);
    }
}
