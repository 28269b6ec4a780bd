package co.sytenia.android.activity;

import rx.b.b_2;

/**
 * Logs each failure with the userId fixed at creation, through ReactionService.logError.
 */
final class ErrorLogAction implements b_2<Throwable> {

    private final int userId;

    private ErrorLogAction(int userId) {
        this.userId = userId;
    }

    public static b_2<Throwable> create(int userId) {
        return new ErrorLogAction(userId);
    }

    @Override
    public void call(Throwable throwable) {
        ReactionService.logError(userId, throwable);
    }

}
