/*
 * Configures the shared database base class for one SQLite file that holds only the
 * leaderboard_data table.
 */
package co.sytenia.android.data.leaderboard;

import android.content.Context;

import co.sytenia.android.data.AppDatabase;

import com.yahoo.squidb.sql.Table;

public class LeaderboardOpenHelper extends AppDatabase {
    public LeaderboardOpenHelper(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "leaderboard_data.db";
    }

    @Override
    protected int getVersion() {
        return 2;
    }

    @Override
    protected Table[] getTables() {
        // Lists the one table this file contains, taken from the record model's definition.
        return new Table[]{LeaderboardRecord.TABLE};
    }
}
