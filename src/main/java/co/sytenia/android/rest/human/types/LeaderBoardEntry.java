/*
 * A leaderboard row read from JSON, with chained setters for building entries by hand and helpers
 * for the profile picture and the reactions list.
 */
package co.sytenia.android.rest.human.types;

import co.sytenia.android.util.Checks;
import co.sytenia.android.model.Reaction;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardEntry {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("rank")
    public int rank;

    @SerializedName("seconds")
    public int seconds;

    @SerializedName("firstname")
    public String name;

    @SerializedName("profile_picture")
    public String profilePictureBaseURL;

    @SerializedName("current_user")
    public boolean isSelf;

    @SerializedName("reactions")
    public List<Reaction> reactions;

    public boolean hasProfilePictureUrl() {
        return Checks.isNotEmpty(profilePictureBaseURL);
    }

    public String getProfilePictureURL() {
        // Appends a size suffix to the base; for example, "pics/u7" becomes "pics/u7_180.jpg". A
        // null base gives "null_180.jpg", so check hasProfilePictureUrl first.
        return String.format("%s_180.jpg", profilePictureBaseURL);
    }

    /**
     * Each setter returns this so that calls can be chained.
     */
    public LeaderBoardEntry userId(int userId) {
        this.userId = userId;
        return this;
    }

    public LeaderBoardEntry rank(int rank) {
        this.rank = rank;
        return this;
    }

    public LeaderBoardEntry seconds(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public LeaderBoardEntry name(String name) {
        this.name = name;
        return this;
    }

    public LeaderBoardEntry profilePictureBaseURL(String profilePictureBaseURL) {
        this.profilePictureBaseURL = profilePictureBaseURL;
        return this;
    }

    public LeaderBoardEntry reactions(List<Reaction> reactions) {
        this.reactions = reactions;
        return this;
    }

    public LeaderBoardEntry isSelf(boolean self) {
        isSelf = self;
        return this;
    }

    public boolean hasReactions() {
        // A null list and an empty list both count as having no reactions.
        return reactions != null && reactions.size() > 0;
    }

    /**
     * Returns false when reactions is null; otherwise returns true if any reaction's userId equals
     * the given id.
     */
    public boolean hasReactionFrom(final int userId) {
        return reactions != null && Stream.of(reactions)
                .filter(reaction -> reaction.userId == userId)
                .findFirst().isPresent();
    }

    /**
     * Creates the list on first use and inserts the reaction at index 0, so the newest reaction
     * comes first.
     */
    public LeaderBoardEntry addReaction(Reaction reaction) {
        if (reactions == null) {
            reactions = new ArrayList<>();
        }
        reactions.add(0, reaction);
        return this;
    }
}
