package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import com.b.a.a.d;

/**
 * Wraps PublicProfileActivity.reactionTimestampSortKey, the negated timestamp used for the final
 * newest-first ordering.
 */
final class ReactionReverseTimestampSortFunction implements d {

    private static final ReactionReverseTimestampSortFunction instance = new ReactionReverseTimestampSortFunction();

    private ReactionReverseTimestampSortFunction() {
    }

    public static d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object reaction) {
        return PublicProfileActivity.reactionTimestampSortKey((Reaction) reaction);
    }
}
