package com.lorrovia.sdk.ubform.ui;

import android.content.DialogInterface;

import java.util.Vector;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final FeedbackFormActivity activity;

    RetryDialogListener(FeedbackFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset first, because renderFormFields appends. Otherwise old views would still be
        // validated and saved on submit, and old answers sent again.
        activity.fieldViews = new Vector<>();
        activity.dataHolder.feedbackData.clear();
        dialog.dismiss();
        activity.renderFormFields();
    }
}
