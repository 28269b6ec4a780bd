/*
 * Stateless singleton dialog click listener that hands every click to
 * ProfileSettingsFragment.dismissDialog, which dismisses the dialog; the last-name dialog uses it
 * for its cancel button.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileSettingsFragment.dismissDialog(dialog, which);
    }
}
