/*
 * Posts a ReactionEvent for each Reaction through ReactionService.storeReaction, using the target
 * user id fixed at creation. addReaction runs it before ReactionSendAction, so the event goes out
 * before the server request starts.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Reaction;

import rx.functions.Action1;

final class ReactionStoreAction implements Action1<Reaction> {

    private final ReactionService service;
    private final int userId;

    private ReactionStoreAction(ReactionService service, int userId) {
        this.service = service;
        this.userId = userId;
    }

    public static Action1<Reaction> create(ReactionService service, int userId) {
        return new ReactionStoreAction(service, userId);
    }

    @Override
    public void call(Reaction reaction) {
        service.storeReaction(userId, reaction);
    }

}
