/*
 * Maps each User emitted by the user repository to a new Reaction through
 * ReactionService.buildReaction. addReaction uses it as its map step, and the one stateless
 * INSTANCE serves every call.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;

import rx.functions.Func1;

final class ReactionBuilderFunc implements Func1<User, Reaction> {

    private static final ReactionBuilderFunc INSTANCE = new ReactionBuilderFunc();

    private ReactionBuilderFunc() {

    }

    public static Func1<User, Reaction> getInstance() {
        return INSTANCE;
    }

    @Override
    public Reaction call(User user) {
        return ReactionService.buildReaction(user);
    }

}
