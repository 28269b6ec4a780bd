package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;

import com.b.a.a.c;

/**
 * Saves through the repository's saveLeaderboardRecord rather than a store directly, unlike
 * LeaderboardRecordSaveAction.
 */
final class LeaderboardRecordPersistAction implements c<LeaderboardRecord> {

    private final PulseRepository manager;

    private LeaderboardRecordPersistAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static c<LeaderboardRecord> create(PulseRepository manager) {
        return new LeaderboardRecordPersistAction(manager);
    }


    @Override
    public void a(LeaderboardRecord record) {
        manager.saveLeaderboardRecord(record);
    }

}
