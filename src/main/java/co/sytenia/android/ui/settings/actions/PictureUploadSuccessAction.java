/*
 * Success callback for the profile picture upload: the updated User is handed to the
 * PictureLoadCallback that started it, which toasts that the upload completed.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class PictureUploadSuccessAction implements Action1<User> {
    private final PictureLoadCallback callback;

    private PictureUploadSuccessAction(PictureLoadCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PictureLoadCallback callback) {
        return new PictureUploadSuccessAction(callback);
    }

    @Override
    public void call(User user) {
        this.callback.onUploadComplete(user);
    }
}
