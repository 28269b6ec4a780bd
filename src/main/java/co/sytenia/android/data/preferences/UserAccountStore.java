/*
 * Binds PreferenceStore to a User object kept in the USER_ACCOUNT preferences file, taking its
 * Context from the context field and using a new User as the default.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;

import co.sytenia.android.model.User;

public class UserAccountStore extends PreferenceStore<User> {

    Context context;

    public UserAccountStore() {
        super("USER_ACCOUNT", User.class);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected User createDefault() {
        return newDefault();
    }

    protected User newDefault() {
        return new User();
    }
}
