/*
 * Exposes LeaderBoardPresenter.getRank as a stateless singleton of the Stream library's Function
 * type, so every stream pipeline shares one mapper.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;

final class EntryMapper implements com.annimon.stream.function.Function<LeaderBoardEntry, Object> {

    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final EntryMapper INSTANCE = new EntryMapper();

    private EntryMapper() {
    }

    /**
     * Always returns the same instance; the mapping itself lives in LeaderBoardPresenter.getRank.
     */
    public static com.annimon.stream.function.Function<LeaderBoardEntry, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(LeaderBoardEntry entry) {
        return LeaderBoardPresenter.getRank(entry);
    }
}
