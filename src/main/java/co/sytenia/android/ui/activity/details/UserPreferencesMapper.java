/*
 * Rx mapping step that pairs the user captured at creation with each incoming TrackerPreferences
 * through ActivityDetailsPresenter.pairOf, so later steps get both in one value.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;

import rx.functions.Func1;

final class UserPreferencesMapper implements Func1 {
    private final User user;

    private UserPreferencesMapper(User user) {
        this.user = user;
    }

    public static Func1 create(User user) {
        return new UserPreferencesMapper(user);
    }

    @Override
    public Object call(Object obj) {
        return ActivityDetailsPresenter.pairOf(user, (TrackerPreferences) obj);
    }
}
