package co.sytenia.android.activity;

import rx.b.b_2;

/**
 * Logs each stored flag against the userId fixed at creation, through ReactionService.logStored.
 */
final class StoredLogAction implements b_2<Boolean> {

    private final int userId;

    private StoredLogAction(int userId) {
        this.userId = userId;
    }

    public static b_2<Boolean> create(int userId) {
        return new StoredLogAction(userId);
    }

    @Override
    public void call(Boolean stored) {
        ReactionService.logStored(userId, stored);
    }

}
