/*
 * Shared, stateless cancel handler for the delete dialog. Every click dismisses the dialog through
 * ActivityDetailsActivity.dismissDialog, so one instance serves all dialogs.
 */
package co.sytenia.android.ui.activity.details;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private static final DismissDialogListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static DialogInterface.OnClickListener get() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityDetailsActivity.dismissDialog(dialog, which);
    }
}
