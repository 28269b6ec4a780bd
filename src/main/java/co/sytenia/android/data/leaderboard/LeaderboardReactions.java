/*
 * Converts a record's reactions between a JSON string column and a list of Reaction objects;
 * parseReactions reads the column, withReactions writes it, and addReaction chains the two.
 */
package co.sytenia.android.data.leaderboard;

import co.sytenia.android.model.Reaction;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.JsonUtils;
import co.sytenia.android.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardReactions
{
    /**
     * Returns an empty ArrayList when the string is blank, when parsing yields null, or when the
     * array holds zero items, e.g. "[]".
     */
    public static List<Reaction> parseReactions(LeaderboardRecord record) {
        Reaction[] reactions;

        if (StringFormatter.hasText(record.getReactionsString())) {
            reactions = JsonUtils.fromJsonSafe(record.getReactionsString(),
                    Reaction[].class);

            if ((reactions != null) && (reactions.length > 0)) {
                return CollectionUtils.toList(reactions);
            }
        }
        return new ArrayList<>();
    }

    /**
     * A null or empty list leaves the stored string unchanged.
     */
    public static LeaderboardRecord withReactions(LeaderboardRecord record, List<Reaction> reactions) {
        if ((reactions != null) && (reactions.size() > 0)) {
            record.setReactionsString(JsonUtils.toJson(reactions));
        }
        return record;
    }

    /**
     * Parses the current list, inserts the new reaction at index 0 so the newest comes first, and
     * writes the JSON back.
     */
    public static LeaderboardRecord addReaction(LeaderboardRecord record, Reaction newReaction) {
        List<Reaction> reactions = parseReactions(record);

        if (reactions == null) {
            reactions = CollectionUtils.toList(new Reaction[]{newReaction});
        } else {
            reactions.add(0, newReaction);
        }

        record.setReactions(reactions);

        return record;
    }
}
