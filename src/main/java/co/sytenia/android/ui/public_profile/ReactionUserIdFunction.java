/*
 * Shared stateless key function that casts its argument to Reaction and returns its user id, the
 * key the profile screen filters reactions by.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import com.annimon.stream.function.Function;

final class ReactionUserIdFunction implements Function {

    private static final ReactionUserIdFunction instance = new ReactionUserIdFunction();

    private ReactionUserIdFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object reaction) {
        return PublicProfileActivity.reactionUserIdKey((Reaction) reaction);
    }
}
