/*
 * Consumer that writes each UserLocationRecord straight through UserLocationOpenHelper.persist,
 * without going through the repository. LeaderboardRecordSaveAction does the same for leaderboard
 * records.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationOpenHelper;
import co.sytenia.android.data.userlocations.UserLocationRecord;

import com.annimon.stream.function.Consumer;

final class UserLocationSaveAction implements Consumer<UserLocationRecord> {

    /**
     * Helper used for every persist call. create does not check it for null.
     */
    private final UserLocationOpenHelper store;

    private UserLocationSaveAction(UserLocationOpenHelper store) {
        this.store = store;
    }

    public static Consumer<UserLocationRecord> create(UserLocationOpenHelper store) {
        return new UserLocationSaveAction(store);
    }


    @Override
    public void accept(UserLocationRecord point) {
        store.persist(point);
    }

}
