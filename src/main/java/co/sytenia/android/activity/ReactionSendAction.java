/*
 * Sends each Reaction through ReactionService.sendReaction, using the target user id and request
 * parameters fixed at creation. addReaction runs it after ReactionStoreAction for every emitted
 * reaction.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Reaction;

import java.util.Map;

import rx.functions.Action1;

final class ReactionSendAction implements Action1<Reaction> {

    private final ReactionService service;
    private final int userId;
    /**
     * The caller's map itself, not a copy.
     */
    private final Map params;

    private ReactionSendAction(ReactionService service, int userId, Map params) {
        this.service = service;
        this.userId = userId;
        this.params = params;
    }

    public static Action1<Reaction> create(ReactionService service, int userId, Map params) {
        return new ReactionSendAction(service, userId, params);
    }

    @Override
    public void call(Reaction reaction) {
        service.sendReaction(userId, params, reaction);
    }

}
