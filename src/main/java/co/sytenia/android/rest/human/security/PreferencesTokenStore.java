/*
 * Supplies the request token from the saved user: its id and humanToken form the Token, and no
 * saved user gives an absent Optional.
 */
package co.sytenia.android.rest.human.security;

import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.model.User;

import com.google.common.base.Optional;

public class PreferencesTokenStore implements TokenStore {

    UserAccountStore preferencesStore;

    @Override
    public Optional<Token> getToken() {
        final User user = (User) preferencesStore.read();
        return user != null ? Optional.of(new Token(user.id, user.humanToken)) : Optional.absent();
    }
}
