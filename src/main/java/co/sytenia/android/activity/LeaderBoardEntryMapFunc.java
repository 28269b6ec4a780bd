/*
 * Maps each leaderboard entry to the one returned by PulseRepository.fillEntry, using the Profile
 * and User fixed at creation. The same pair is applied to every entry this function is given.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.leaderboard.LeaderboardRecord;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import com.annimon.stream.function.Function;

final class LeaderBoardEntryMapFunc implements Function<LeaderBoardEntry, LeaderBoardEntry> {

    private final Profile profile;
    private final User user;

    private LeaderBoardEntryMapFunc(Profile profile, User user) {
        this.profile = profile;
        this.user = user;
    }

    public static Function<LeaderBoardEntry, LeaderBoardEntry> create(Profile profile, User user) {
        return new LeaderBoardEntryMapFunc(profile, user);
    }

    @Override
    public LeaderBoardEntry apply(LeaderBoardEntry entry) {
        // Neither profile nor user is null-checked by create, so whatever was passed in reaches
        // fillEntry.
        return PulseRepository.fillEntry(profile, user, entry);
    }

}
