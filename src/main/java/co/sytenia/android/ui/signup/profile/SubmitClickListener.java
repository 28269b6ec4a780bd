/*
 * Click handler for the submit button; validation and saving happen in submitProfile, which it
 * calls on each click.
 */
package co.sytenia.android.ui.signup.profile;

import android.view.View;

class SubmitClickListener
    implements View.OnClickListener
{

  final AnnotatedProfileSetupFragment fragment;

  SubmitClickListener(AnnotatedProfileSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.submitProfile();
  }

}
