package co.sytenia.android.activity;

import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;

import rx.b.f;

/**
 * Stateless adapter that turns each User into a Reaction through ReactionService.buildReaction.
 */
final class ReactionBuilderFunc implements f<User, Reaction> {

    private static final ReactionBuilderFunc INSTANCE = new ReactionBuilderFunc();

    private ReactionBuilderFunc() {

    }

    public static f<User, Reaction> getInstance() {
        return INSTANCE;
    }

    @Override
    public Reaction call(User user) {
        return ReactionService.buildReaction(user);
    }

}
