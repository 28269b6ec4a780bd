/*
 * Shared, stateless Transformer that the avatar toggle passes to updateProfileWith; it casts its
 * input to User and returns the ProfileUpdate that inverts that user's avatar opt-in.
 */
package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.Transformer;

final class AvatarUpdateFunc implements Transformer {
    private static final AvatarUpdateFunc INSTANCE = new AvatarUpdateFunc();

    private AvatarUpdateFunc() {}

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object user) {
        return PulseSettingsPresenter.buildAvatarUpdate((User) user);
    }
}
