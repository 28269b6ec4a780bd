package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import com.b.a.a.d;

/**
 * Wraps PublicProfileActivity.reactionUserIdKey, the per-user key for CollectionUtils.toMap, as
 * one shared instance.
 */
final class ReactionUserIdFunction implements d {

    private static final ReactionUserIdFunction instance = new ReactionUserIdFunction();

    private ReactionUserIdFunction() {
    }

    public static d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object reaction) {
        return PublicProfileActivity.reactionUserIdKey((Reaction) reaction);
    }
}
