/*
 * Adapts a dialog button press into a fragment call: create wraps the fragment, and each onClick
 * forwards the dialog and button index unchanged to onDisableCancelled.
 */
package co.sytenia.android.ui.settings.tracker;

import android.content.DialogInterface;

final class DialogNegativeListener implements DialogInterface.OnClickListener {

  private final TrackerSettingsFragment fragment;

  private DialogNegativeListener(TrackerSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(
      TrackerSettingsFragment fragment) {
    return new DialogNegativeListener(fragment);
  }

  @Override
  public void onClick(DialogInterface _dialog, int _which) {
      // The button index is passed through unchecked, so the fragment sees the same value
      // whichever button this listener is attached to.
      fragment.onDisableCancelled(_dialog, _which);
  }
}
