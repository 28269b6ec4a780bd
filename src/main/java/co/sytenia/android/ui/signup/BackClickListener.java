/*
 * Routes a click on the back view to the activity's back-press handling, page by page.
 */
package co.sytenia.android.ui.signup;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final SignupActivity_ activity;

  BackClickListener(SignupActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
