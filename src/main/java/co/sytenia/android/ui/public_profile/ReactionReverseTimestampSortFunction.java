/*
 * Shared stateless key function for the second sort, which runs after the per-user filter. It
 * casts its argument to Reaction and returns the negated timestamp from
 * PublicProfileActivity.reactionTimestampSortKey.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import com.annimon.stream.function.Function;

final class ReactionReverseTimestampSortFunction implements Function {

    private static final ReactionReverseTimestampSortFunction instance = new ReactionReverseTimestampSortFunction();

    private ReactionReverseTimestampSortFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object reaction) {
        return PublicProfileActivity.reactionTimestampSortKey((Reaction) reaction);
    }
}
