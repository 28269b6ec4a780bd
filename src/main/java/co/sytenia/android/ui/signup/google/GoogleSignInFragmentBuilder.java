/*
 * Builds the sign-in screen as GoogleSignInFragmentImpl, the subclass that inflates the layout,
 * wires the button and routes activity results, and gives it the builder's argument Bundle.
 */
package co.sytenia.android.ui.signup.google;

import org.androidannotations.api.builder.FragmentBuilder;

public class GoogleSignInFragmentBuilder
        extends FragmentBuilder<GoogleSignInFragmentBuilder, GoogleSignInFragment> {

    @Override
    public GoogleSignInFragment build() {
        GoogleSignInFragmentImpl fragment_ = new GoogleSignInFragmentImpl();
        fragment_.setArguments(args);
        return fragment_;
    }

}
