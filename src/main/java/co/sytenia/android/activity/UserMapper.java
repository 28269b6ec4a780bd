package co.sytenia.android.activity;

import co.sytenia.android.model.User;

/**
 * Shared mapper from a User to ActivityRepository.userExists for that user.
 */
final class UserMapper implements rx.functions.Func1 {
    private static final UserMapper instance = new UserMapper();

    private UserMapper() { }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override public Object call(final Object user) {
        return ActivityRepository.userExists((User) user);
    }
}
