/*
 * The shared stateless filter for the presenter's profile stream. It casts the item to Profile and
 * returns Checks.isNotNull of it, and rx filter keeps or drops the item by that result.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.Profile;
import co.sytenia.android.util.Checks;

import rx.functions.Func1;

final class ProfileMapper implements Func1 {

    private static final ProfileMapper INSTANCE = new ProfileMapper();

    private ProfileMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object profile) {
        return Checks.isNotNull((Profile) profile);
    }
}
