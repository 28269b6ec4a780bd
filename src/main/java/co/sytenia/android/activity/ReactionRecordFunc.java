/*
 * Record-to-record Transformer that applies the Reaction fixed at creation through
 * PulseRepository.applyReaction. LeaderboardRecordMapFunc accepts such a Transformer as its
 * mapper, so one reaction can be applied to records read from cursors.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.rx.functions.Transformer;

final class ReactionRecordFunc implements Transformer<LeaderboardRecord, LeaderboardRecord> {

    private final Reaction reaction;

    private ReactionRecordFunc(Reaction reaction) {
        this.reaction = reaction;
    }

    public static Transformer<LeaderboardRecord, LeaderboardRecord> create(Reaction reaction) {
        return new ReactionRecordFunc(reaction);
    }

    @Override
    public LeaderboardRecord apply(LeaderboardRecord record) {
        return PulseRepository.applyReaction(reaction, record);
    }

}
