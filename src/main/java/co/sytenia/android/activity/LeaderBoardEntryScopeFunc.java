/*
 * Turns each leaderboard entry into a LeaderboardRecord through the repository's
 * toLeaderboardRecord, tagging it with the LocationScope chosen at creation, CITY or NEARBY. One
 * instance serves one scope, so city and nearby lists each need their own instance.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import com.annimon.stream.function.Function;

final class LeaderBoardEntryScopeFunc implements Function<LeaderBoardEntry, LeaderboardRecord> {

    private final PulseRepository manager;
    private final LocationScope scope;

    private LeaderBoardEntryScopeFunc(PulseRepository manager, LocationScope scope) {
        this.manager = manager;
        this.scope = scope;
    }

    public static Function<LeaderBoardEntry, LeaderboardRecord> create(PulseRepository manager, LocationScope scope) {
        return new LeaderBoardEntryScopeFunc(manager, scope);
    }

    @Override
    public LeaderboardRecord apply(LeaderBoardEntry entry) {
        return manager.toLeaderboardRecord(scope, entry);
    }

}
