/*
 * Connects the dialog's positive button to InputDialogBuilder.submit, which reads the input
 * field's current text and passes it to the supplied callback.
 */
package co.sytenia.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Click listener that passes the entered text to the input callback.
 */
final class SubmitClickListener implements DialogInterface.OnClickListener {

    private final InputDialogBuilder dialog;

    private final InputCallback callback;

    private SubmitClickListener(InputDialogBuilder dialog, InputCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(InputDialogBuilder dialog, InputCallback callback) {
        return new SubmitClickListener(dialog, callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // this.dialog is the builder, while the dialog parameter is the platform DialogInterface.
        // Both are forwarded along with which.
        this.dialog.submit(callback, dialog, which);
    }
}
