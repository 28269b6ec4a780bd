/*
 * Adapts a dialog button press into a fragment call: create wraps the fragment, and each onClick
 * forwards the dialog and button index unchanged to onDisableConfirmed.
 */
package co.sytenia.android.ui.settings.tracker;

import android.content.DialogInterface;

final class DialogPositiveListener implements DialogInterface.OnClickListener {

  private final TrackerSettingsFragment fragment;

  private DialogPositiveListener(TrackerSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(
      TrackerSettingsFragment fragment) {
    return new DialogPositiveListener(fragment);
  }

  @Override
  public void onClick(DialogInterface _dialog, int _which) {
    // The button index is passed through unchecked, so the fragment sees the same value whichever
    // button this listener is attached to.
    fragment.onDisableConfirmed(_dialog, _which);
  }
}
