/*
 * Shared, stateless Rx error callback for the avatar toggle: it casts the received object to
 * Throwable and hands it to the presenter's static avatar error logger.
 */
package co.sytenia.android.ui.settings.pulse;

import rx.functions.Action1;

final class AvatarErrorAction implements Action1 {
    private static final AvatarErrorAction INSTANCE = new AvatarErrorAction();

    private AvatarErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        PulseSettingsPresenter.logAvatarError((Throwable) throwable);
    }
}
