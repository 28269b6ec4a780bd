/*
 * Holds the context and the helper that createHelper builds from it.
 */
package co.sytenia.android.data.leaderboard;

import android.content.Context;

public class LeaderboardDatabaseBase {

    Context context;

    public LeaderboardOpenHelper helper;

    void createHelper() {
        helper = new LeaderboardOpenHelper(context);
    }
}
