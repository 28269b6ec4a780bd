package co.sytenia.android.ui.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.b.f;

/**
 * One stateless shared instance. Each user passes through Checks.isNotNull before reaching the
 * view.
 */
final class UserMapper implements f {

    private static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() { }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user) {
        return Checks.isNotNull((User) user);
    }
}
