/*
 * Stateless shared test that returns Checks.isNotNull for each User. ProfileMapFunc is the Profile
 * counterpart, and only the INSTANCE from getInstance exists.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class UserMapFunc implements Func1<User, Boolean> {

    private static final UserMapFunc INSTANCE = new UserMapFunc();

    private UserMapFunc() {

    }

    public static Func1<User, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(User user) {
        return Checks.isNotNull(user);
    }

}
