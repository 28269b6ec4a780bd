/*
 * The two scopes LeaderBoardEntryScopeFunc can tag a leaderboard record with.
 */
package co.sytenia.android.activity;

public enum LocationScope {
    CITY,
    NEARBY
}
