/*
 * Click handler for the avatar image view; like the container's handler, it calls openImagePicker
 * on each click.
 */
package co.sytenia.android.ui.signup.profile;

import android.view.View;

class ImageClickListener
    implements View.OnClickListener
{

  final AnnotatedProfileSetupFragment fragment;

  ImageClickListener(AnnotatedProfileSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openImagePicker();
  }

}
