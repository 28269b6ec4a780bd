/*
 * Chained builder that stores values in the inherited args bundle and always builds a
 * LoginFragmentImpl; the keys must match those read in LoginFragmentImpl.readArguments.
 */
package co.sytenia.android.ui.signup.a;

import org.androidannotations.api.builder.FragmentBuilder;

public class LoginFragmentBuilder extends FragmentBuilder<LoginFragmentBuilder, LoginFragment> {
    public LoginFragment build() {
        LoginFragmentImpl fragment_ = new LoginFragmentImpl();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public LoginFragmentBuilder emailAddress(String emailAddress) {
        this.args.putString("emailAddress", emailAddress);
        return this;
    }

    /**
     * Has a visible effect only when emailAddress is also set, since restoreEmail checks the email
     * first.
     */
    public LoginFragmentBuilder emailDisabled(boolean emailDisabled) {
        this.args.putBoolean("emailDisabled", emailDisabled);
        return this;
    }
}
