/*
 * The shared stateless filter for the user stream; it casts the item to User and returns
 * Checks.isNotNull of it as the filter result.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class UserMapper implements Func1 {

    private static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object user) {
        return Checks.isNotNull((User) user);
    }
}
