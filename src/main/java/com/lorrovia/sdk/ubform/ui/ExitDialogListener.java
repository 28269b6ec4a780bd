/*
 * Closes the dialog and finishes the form activity; the thanks dialog uses it as its done button.
 */
package com.lorrovia.sdk.ubform.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final FeedbackFormActivity activity;

    ExitDialogListener(FeedbackFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
