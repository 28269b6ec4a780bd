/*
 * Stateless shared test that returns Checks.isNotNull for each Profile. UserMapFunc applies the
 * same check to User values, and only the INSTANCE from getInstance exists.
 */
package co.sytenia.android.activity;

import co.sytenia.android.model.Profile;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class ProfileMapFunc implements Func1<Profile, Boolean> {

    private static final ProfileMapFunc INSTANCE = new ProfileMapFunc();

    private ProfileMapFunc() {

    }

    public static Func1<Profile, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Profile profile) {
        return Checks.isNotNull(profile);
    }

}
