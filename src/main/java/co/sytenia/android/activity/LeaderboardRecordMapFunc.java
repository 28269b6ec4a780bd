package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.rx.functions.Transformer;

import com.b.a.a.d;
import com.yahoo.squidb.data.h;

/**
 * Like LeaderboardRecordFunc, but it also carries a Transformer. The record, mapper and cursor all
 * go to the static PulseRepository.applyUpdate, so no repository instance is held.
 */
final class LeaderboardRecordMapFunc implements d<h, LeaderboardRecord> {

    private final LeaderboardRecord record;
    private final Transformer<LeaderboardRecord, LeaderboardRecord> mapper;

    private LeaderboardRecordMapFunc(LeaderboardRecord record, Transformer<LeaderboardRecord, LeaderboardRecord> mapper) {
        this.record = record;
        this.mapper = mapper;
    }

    public static d<h, LeaderboardRecord> create(LeaderboardRecord record, Transformer<LeaderboardRecord, LeaderboardRecord> mapper) {
        return new LeaderboardRecordMapFunc(record, mapper);
    }

    @Override
    public LeaderboardRecord apply(h queryCursor) {
        return PulseRepository.applyUpdate(record, mapper, queryCursor);
    }

}
