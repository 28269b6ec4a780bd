/*
 * Consumer that writes each LeaderboardRecord directly through LeaderboardOpenHelper.persist,
 * without going through the repository. LeaderboardRecordPersistAction is the counterpart that
 * goes through the repository.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardOpenHelper;
import co.sytenia.android.data.leaderboard.LeaderboardRecord;

import com.annimon.stream.function.Consumer;

final class LeaderboardRecordSaveAction implements Consumer<LeaderboardRecord> {

    /**
     * Helper used for every persist call. create does not check it for null.
     */
    private final LeaderboardOpenHelper store;

    private LeaderboardRecordSaveAction(LeaderboardOpenHelper store) {
        this.store = store;
    }

    public static Consumer<LeaderboardRecord> create(LeaderboardOpenHelper store) {
        return new LeaderboardRecordSaveAction(store);
    }


    @Override
    public void accept(LeaderboardRecord entry) {
        store.persist(entry);
    }

}
