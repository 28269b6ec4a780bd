/*
 * Click listener for the sign-in button; it calls onSignInClicked, which reads both text fields
 * and starts the login.
 */
package co.sytenia.android.ui.signup.a;

import android.view.View;

class EmailClickListener implements View.OnClickListener {
    final LoginFragmentImpl fragment;

    EmailClickListener(LoginFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSignInClicked();
    }
}
