/*
 * Shared stateless dialog button listener that closes the dialog, whichever button was pressed, by
 * calling PublicProfileActivity.dismissDialog; the bio editor uses it for its cancel button.
 */
package co.sytenia.android.ui.public_profile;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    private static final DismissDialogListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PublicProfileActivity.dismissDialog(dialog, which);
    }
}
