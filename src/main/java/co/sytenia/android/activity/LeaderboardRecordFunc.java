package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;

import com.b.a.a.d;
import com.yahoo.squidb.data.h;

/**
 * Reads each query cursor through the repository's readLeaderboardEntry. The record given at
 * creation is passed along with every cursor as the same reference.
 */
final class LeaderboardRecordFunc implements d<h, LeaderboardRecord> {

    private final PulseRepository manager;
    private final LeaderboardRecord record;

    private LeaderboardRecordFunc(PulseRepository manager, LeaderboardRecord record) {
        this.manager = manager;
        this.record = record;
    }

    public static d<h, LeaderboardRecord> create(PulseRepository manager, LeaderboardRecord record) {
        return new LeaderboardRecordFunc(manager, record);
    }

    @Override
    public LeaderboardRecord apply(h queryCursor) {
        return manager.readLeaderboardEntry(record, queryCursor);
    }

}
