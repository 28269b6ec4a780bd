/*
 * Binds PreferenceStore to a Profile stored in the USER_PROFILE preferences file. The context
 * field supplies the Context, and a new Profile is the fallback default.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import co.sytenia.android.model.Profile;

public class ProfileStore extends PreferenceStore<Profile> {

    Context context;

    public ProfileStore() {
        super("USER_PROFILE", Profile.class);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected Profile createDefault() {
        return newDefault();
    }

    protected Profile newDefault() {
        return new Profile();
    }
}
