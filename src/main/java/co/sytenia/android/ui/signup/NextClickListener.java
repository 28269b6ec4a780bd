/*
 * Advances the signup pager by one page whenever the next button is clicked.
 */
package co.sytenia.android.ui.signup;

import android.view.View;

class NextClickListener implements View.OnClickListener {
  final SignupActivity_ activity;

  NextClickListener(SignupActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goToNextPage();
  }
}
