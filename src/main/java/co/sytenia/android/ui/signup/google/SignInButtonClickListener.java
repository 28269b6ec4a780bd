/*
 * Click handler for the sign-in button; each click calls signIn, which ignores clicks while a
 * sign-in is outstanding.
 */
package co.sytenia.android.ui.signup.google;

import android.view.View;

class SignInButtonClickListener implements View.OnClickListener {

    final GoogleSignInFragmentImpl fragment;

    SignInButtonClickListener(GoogleSignInFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.signIn();
    }

}
