/*
 * Source of the current Token, which is absent when none is stored.
 */
package co.sytenia.android.rest.human.security;

import com.google.common.base.Optional;

public interface TokenStore {
    Optional<Token> getToken();
}
