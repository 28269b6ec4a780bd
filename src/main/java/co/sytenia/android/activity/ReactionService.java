/*
 * Creates high-five reactions from the logged-in user to a target user. addReaction maps each User
 * from the repository to a Reaction, posts a ReactionEvent on the event bus, then sends a request
 * to the server, whose outcome is only logged.
 */
package co.sytenia.android.activity;

import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ReactionEvent;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;

import java.util.Map;

import org.joda.time.DateTimeUtils;

import rx.Observable;

public class ReactionService {

    HumanApiClient apiClient;

    UserRepository reactionRepository;

    AppEventBus eventBus;

    public Observable<Reaction> addReaction(final int userId, final Map<String,Object> params) {

        logging.tree.Logger.d("Adding reaction to user %s", userId);

        // For each emitted User, the event is posted before the server request starts, because the
        // two doOnNext steps run in the order chained.
        return reactionRepository.observeUser()
                .map(ReactionBuilderFunc.getInstance())
                .doOnNext(ReactionStoreAction.create(this, userId))
                .doOnNext(ReactionSendAction.create(this, userId, params));

    }

    static Reaction buildReaction(User loggedInUser) {
        return new Reaction()
                .userId(loggedInUser.id)
                .profilePictureBaseURL(loggedInUser.profilePictureUrl)
                .type(Reaction.Type.HIGH_FIVE)
                .timestamp(DateTimeUtils.currentTimeMillis());
    }

    void storeReaction(final int userId, Reaction reaction) {

        // Publish Reaction Event
        eventBus.post(new ReactionEvent(userId, reaction));
    }

    final void sendReaction(final int userId, Map params, Reaction toPost) {
        apiClient.addReaction(new Reaction().userId(userId).type(Reaction.Type.HIGH_FIVE), params)
                .subscribe(StoredLogAction.create(userId), ErrorLogAction.create(userId));
    }

    static void logStored(int userId, Boolean stored) {
        logging.tree.Logger.v("Stored reaction to user %s: %s", userId, stored);
    }

    static void logError(int userId, Throwable throwable) {
        logging.tree.Logger.e(throwable, "Could not store reaction to user %s", userId);
    }

}
