/*
 * Click handler for the avatar container view; each click asks the fragment to start image picking
 * through openImagePicker.
 */
package co.sytenia.android.ui.signup.profile;

import android.view.View;

class AvatarClickListener
    implements View.OnClickListener
{

  final AnnotatedProfileSetupFragment fragment;

  AvatarClickListener(AnnotatedProfileSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openImagePicker();
  }

}
