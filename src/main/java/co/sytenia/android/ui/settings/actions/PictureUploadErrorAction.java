/*
 * Error callback for the profile picture upload: each failure is handed to the PictureLoadCallback
 * that started it, which toasts the throwable's message.
 */
package co.sytenia.android.ui.settings.actions;

import rx.functions.Action1;

final class PictureUploadErrorAction implements Action1<Throwable> {
    private final PictureLoadCallback callback;

    private PictureUploadErrorAction(PictureLoadCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(PictureLoadCallback callback) {
        return new PictureUploadErrorAction(callback);
    }

    @Override
    public void call(Throwable throwable) {
        this.callback.onUploadError(throwable);
    }
}
