/*
 * Error callback that logs a failed reaction request through ReactionService.logError, tagging the
 * log with the user id fixed at creation.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {

    private final int userId;

    private ErrorLogAction(int userId) {
        this.userId = userId;
    }

    public static Action1<Throwable> create(int userId) {
        return new ErrorLogAction(userId);
    }

    @Override
    public void call(Throwable throwable) {
        ReactionService.logError(userId, throwable);
    }

}
