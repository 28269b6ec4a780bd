/*
 * Click listener for the forgot button; it calls onForgotClicked, which sends the typed email to
 * the presenter's password reset.
 */
package co.sytenia.android.ui.signup.a;

import android.view.View;

class ForgotClickListener implements View.OnClickListener {
    final LoginFragmentImpl fragment;

    ForgotClickListener(LoginFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onForgotClicked();
    }
}
