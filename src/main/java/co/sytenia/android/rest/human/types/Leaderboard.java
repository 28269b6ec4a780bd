/*
 * Holds a list of leaderboard entries; the no-argument constructor leaves users null, which
 * toString shows as "none" instead of a count.
 */
package co.sytenia.android.rest.human.types;

import java.util.List;

public class Leaderboard {

    public List<LeaderBoardEntry> users;

    public Leaderboard(List<LeaderBoardEntry> users) {
        this.users = users;
    }

    public Leaderboard() { }

    @Override
    public String toString() {
        return "Leaderboard{users=" +
                (users != null ? users.size() : "none") +
                '}';
    }
}
