/*
 * Shared stateless Rx action that passes each emitted Reaction to
 * PublicProfilePresenter.logReaction.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Reaction;

import rx.functions.Action1;

final class ReactionConsumer implements Action1<Reaction> {

    private static final ReactionConsumer instance = new ReactionConsumer();

    private ReactionConsumer() {
    }

    public static Action1<Reaction> getInstance() {
        return instance;
    }

    @Override
    public void call(Reaction reaction) {
        PublicProfilePresenter.logReaction(reaction);
    }
}
