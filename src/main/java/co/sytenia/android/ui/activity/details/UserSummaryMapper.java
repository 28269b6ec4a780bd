/*
 * Stateless Rx function shared as a single instance that maps a User to the result of
 * Checks.isNotNull for it; non-User input throws ClassCastException.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class UserSummaryMapper implements Func1 {
    private static final UserSummaryMapper instance = new UserSummaryMapper();

    private UserSummaryMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Checks.isNotNull((User) obj);
    }
}
