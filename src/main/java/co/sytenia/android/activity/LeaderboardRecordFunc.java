/*
 * Reads a LeaderBoardEntry from each database cursor by handing the cursor and the
 * LeaderboardRecord fixed at creation to the repository's readLeaderboardEntry.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import com.annimon.stream.function.Function;
import com.yahoo.squidb.data.SquidCursor;

final class LeaderboardRecordFunc implements Function<SquidCursor, LeaderBoardEntry> {

    private final PulseRepository manager;
    /**
     * The same record object is passed on every apply call, whatever cursor comes in.
     */
    private final LeaderboardRecord record;

    private LeaderboardRecordFunc(PulseRepository manager, LeaderboardRecord record) {
        this.manager = manager;
        this.record = record;
    }

    public static Function<SquidCursor, LeaderBoardEntry> create(PulseRepository manager, LeaderboardRecord record) {
        return new LeaderboardRecordFunc(manager, record);
    }

    @Override
    public LeaderBoardEntry apply(SquidCursor queryCursor) {
        return manager.readLeaderboardEntry(record, queryCursor);
    }

}
