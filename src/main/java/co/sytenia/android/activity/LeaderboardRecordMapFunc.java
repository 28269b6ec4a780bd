/*
 * Maps each cursor to a LeaderboardRecord by passing it, together with the record and Transformer
 * fixed at creation, to PulseRepository.applyUpdate. Because applyUpdate is static, no repository
 * instance is held.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.rx.functions.Transformer;

import com.annimon.stream.function.Function;
import com.yahoo.squidb.data.SquidCursor;

final class LeaderboardRecordMapFunc implements Function<SquidCursor, LeaderboardRecord> {

    private final LeaderboardRecord record;
    /**
     * Record-to-record Transformer such as ReactionRecordFunc, which applies one Reaction to a
     * record.
     */
    private final Transformer<LeaderboardRecord, LeaderboardRecord> mapper;

    private LeaderboardRecordMapFunc(LeaderboardRecord record, Transformer<LeaderboardRecord, LeaderboardRecord> mapper) {
        this.record = record;
        this.mapper = mapper;
    }

    public static Function<SquidCursor, LeaderboardRecord> create(LeaderboardRecord record, Transformer<LeaderboardRecord, LeaderboardRecord> mapper) {
        return new LeaderboardRecordMapFunc(record, mapper);
    }

    @Override
    public LeaderboardRecord apply(SquidCursor queryCursor) {
        return PulseRepository.applyUpdate(record, mapper, queryCursor);
    }

}
