/*
 * Click handler for the done button that passes each click to the fragment's openPermissions().
 */
package co.sytenia.android.ui.signup.done;

import android.view.View;

class DoneButtonClickListener implements View.OnClickListener {

  final DoneFragmentImpl fragment;

  DoneButtonClickListener(DoneFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openPermissions();
  }

}
