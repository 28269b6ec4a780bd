/*
 * Holds leaderboard and user-location data under Gson keys, with builder-style methods that fill
 * it in and return the same instance. A LocationScope selects the board: CITY maps to the "all"
 * board and NEARBY to "nearby", while any other scope throws IllegalStateException. Reads tolerate
 * missing data, with hasLeaderboard returning false and getLeaderboard returning an empty list.
 */
package co.sytenia.android.rest.human.types;

import co.sytenia.android.activity.LocationScope;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PulseData
{
    @SerializedName("leaderboards") public Leaderboards leaderboards;
    @SerializedName("user_locations") public List<UserLocation> userLocations;

    /**
     * Leaderboards is printed through its own toString, but user locations only as a count, 0 when
     * null.
     */
    @Override
    public String toString()
    {
        return String.format(
            "Leaderboards: %s, user locations: %s",
            leaderboards,
            userLocations != null ? userLocations.size() : 0
        );
    }

    /**
     * Creates the Leaderboards holder on first use and replaces any board already set for that
     * scope.
     */
    public PulseData withLeaderboard(LocationScope scope, List<LeaderBoardEntry> entries)
    {
        if (leaderboards == null)
        {
            leaderboards = new Leaderboards();
        }

        switch (scope)
        {
            case CITY:
                leaderboards.all = new Leaderboard(entries);
                break;
            case NEARBY:
                leaderboards.nearby = new Leaderboard(entries);
                break;
            default:
                throw new IllegalStateException("No such leaderboard: " + scope);
        }

        return this;
    }

    /**
     * Appends to any existing locations instead of replacing them; a null argument makes
     * ArrayList.addAll throw NullPointerException.
     */
    public PulseData withUserLocations(List<UserLocation> userLocations)
    {
        if (this.userLocations == null)
        {
            this.userLocations = new ArrayList<>();
        }

        this.userLocations.addAll(userLocations);

        return this;
    }

    public boolean hasLeaderboard(LocationScope scope)
    {
        boolean has = false;

        // With no holder the switch is skipped, so even an unknown scope returns false here
        // instead of throwing.
        if (leaderboards != null)
        {
            switch (scope)
            {
                case CITY:
                    has = leaderboards.all != null;
                    break;
                case NEARBY:
                    has = leaderboards.nearby != null;
                    break;
                default:
                    throw new IllegalStateException("No such leader board: " + scope);
            }
        }

        return has;
    }

    public List<LeaderBoardEntry> getLeaderboard(LocationScope scope)
    {
        Leaderboard board = null;

        if (leaderboards != null)
        {
            switch (scope)
            {
                case CITY:
                    board = leaderboards.all;
                    break;
                case NEARBY:
                    board = leaderboards.nearby;
                    break;
                default:
                    throw new IllegalStateException("No such leader board: " + scope);
            }
        }

        // When no board exists, each call gets a fresh empty list, so adding to it does not change
        // this object.
        return board != null ? board.users : new ArrayList<>();
    }
}
