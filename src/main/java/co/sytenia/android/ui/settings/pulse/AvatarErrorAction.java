package co.sytenia.android.ui.settings.pulse;

import rx.b.b_2;

/**
 * Stateless shared instance; failures are only logged and nothing is shown on screen.
 */
final class AvatarErrorAction implements b_2 {
    private static final AvatarErrorAction INSTANCE = new AvatarErrorAction();

    private AvatarErrorAction() {}

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        PulseSettingsPresenter.logAvatarError((Throwable) throwable);
    }
}
