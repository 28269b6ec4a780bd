/*
 * Shared stateless key function for the first reaction sort on the profile screen. It casts its
 * argument to Reaction and returns the negated timestamp from
 * PublicProfileActivity.reactionTimestampKey.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import com.annimon.stream.function.Function;

final class ReactionReverseTimestampFunction implements Function {

    private static final ReactionReverseTimestampFunction instance = new ReactionReverseTimestampFunction();

    private ReactionReverseTimestampFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object reaction) {
        return PublicProfileActivity.reactionTimestampKey((Reaction) reaction);
    }
}
