package co.sytenia.android.activity;

import co.sytenia.android.model.Profile;
import co.sytenia.android.util.Checks;

import rx.b.f;

/**
 * Stateless check that passes each Profile to Checks.isNotNull. One shared instance serves every
 * caller.
 */
final class ProfileMapFunc implements f<Profile, Boolean> {

    private static final ProfileMapFunc INSTANCE = new ProfileMapFunc();

    private ProfileMapFunc() {

    }

    public static f<Profile, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Profile profile) {
        return Checks.isNotNull(profile);
    }

}
