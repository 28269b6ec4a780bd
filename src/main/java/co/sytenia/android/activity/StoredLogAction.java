/*
 * Success callback for the reaction request in sendReaction. It logs the returned Boolean at
 * verbose level through ReactionService.logStored, tagged with the target user id.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class StoredLogAction implements Action1<Boolean> {

    private final int userId;

    private StoredLogAction(int userId) {
        this.userId = userId;
    }

    public static Action1<Boolean> create(int userId) {
        return new StoredLogAction(userId);
    }

    @Override
    public void call(Boolean stored) {
        ReactionService.logStored(userId, stored);
    }

}
