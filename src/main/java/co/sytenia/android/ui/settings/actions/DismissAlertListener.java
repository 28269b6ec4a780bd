/*
 * Stateless singleton dialog click listener that hands every click to
 * ProfileSettingsFragment.dismissAlert, which dismisses the dialog; the first-name dialog uses it
 * for its cancel button.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener {
    private static final DismissAlertListener INSTANCE = new DismissAlertListener();

    private DismissAlertListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileSettingsFragment.dismissAlert(dialog, which);
    }
}
