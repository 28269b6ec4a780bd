/*
 * Sends the filled-in form from a background thread behind the saving dialog. The payload is
 * collected from the DataHolder, and if the device is offline or the send fails, it goes into the
 * retry queue for FeedbackSubmitService. The thanks dialog follows either way.
 */
package com.lorrovia.sdk.ubform.ui;

import android.os.AsyncTask;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.common.DeviceInfo;
import com.lorrovia.sdk.ubform.common.RetryUtils;
import com.lorrovia.sdk.ubform.net.FeedbackPayload;

class SubmitFeedbackTask extends AsyncTask<Void, Void, Void> {
    final FeedbackFormActivity activity;

    SubmitFeedbackTask(FeedbackFormActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.showProgress(activity.getString(R.string.dialog_saving));
    }

    @Override
    protected Void doInBackground(Void... params) {
        FeedbackPayload feedback = activity.dataHolder.collectFeedbackData(activity);

        // queue the feedback for later if it cannot be sent now
        if (!DeviceInfo.getInstance(activity).isNetworkConnected() || !activity.feedbackClient.submitFeedback(feedback)) {
            RetryUtils.addToRetryQueue(activity, feedback);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void param) {
        super.onPostExecute(param);

        activity.dismissProgress();

        activity.showThanksDialog();
    }

}
