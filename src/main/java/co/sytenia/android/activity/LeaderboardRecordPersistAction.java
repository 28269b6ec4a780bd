/*
 * Consumer that saves each LeaderboardRecord through the repository's saveLeaderboardRecord.
 * LeaderboardRecordSaveAction, by contrast, writes straight to the LeaderboardOpenHelper.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;

import com.annimon.stream.function.Consumer;

final class LeaderboardRecordPersistAction implements Consumer<LeaderboardRecord> {

    private final PulseRepository manager;

    private LeaderboardRecordPersistAction(PulseRepository manager) {
        this.manager = manager;
    }

    public static Consumer<LeaderboardRecord> create(PulseRepository manager) {
        return new LeaderboardRecordPersistAction(manager);
    }


    @Override
    public void accept(LeaderboardRecord record) {
        // Runs once per record, in the order the records are consumed.
        manager.saveLeaderboardRecord(record);
    }

}
