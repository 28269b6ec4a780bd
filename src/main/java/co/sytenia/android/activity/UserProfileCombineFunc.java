/*
 * Pairs a User and a Profile into one Tuple, user first and profile second, as a Func2 combiner
 * for two streams. PulseDataLookupFunc takes exactly such a Tuple of User and Profile as its
 * input.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.util.Tuple;

import rx.functions.Func2;

final class UserProfileCombineFunc implements Func2<User, Profile, Tuple<User, Profile>> {

    private static final UserProfileCombineFunc INSTANCE = new UserProfileCombineFunc();

    private UserProfileCombineFunc() {

    }

    public static Func2<User, Profile, Tuple<User, Profile>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Tuple<User, Profile> call(User user, Profile profile) {
        return Tuple.create(user, profile);
    }

}
