/*
 * Loads the form for the activity. onPreExecute shows the loading dialog, doInBackground fetches
 * the JSON by form id, and onPostExecute parses and renders it on the main thread. A null payload
 * or a failed parse switches to the bundled default form, and styling is applied either way.
 */
package com.lorrovia.sdk.ubform.ui;

import android.os.AsyncTask;

import com.lorrovia.sdk.ubform.R;

class LoadFormTask extends AsyncTask<String, Void, String> {
    final FeedbackFormActivity activity;

    LoadFormTask(FeedbackFormActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress(activity.getString(R.string.loading_dialog));
    }

    @Override
    protected String doInBackground(String... params) {
        return activity.feedbackClient.fetchForm(params[0]);
    }

    @Override
    protected void onPostExecute(String payload) {
        if (payload == null || !activity.dataHolder.setFormFromJson(payload)) {
            activity.dataHolder.setDefault(true);
            activity.loadDefaultForm();
        } else {
            activity.renderFormFields();
        }

        activity.applyFormStyle();
        activity.poweredByView.setBackgroundColor(activity.dataHolder.getPrimaryColor());
        activity.poweredByView.setTextColor(activity.dataHolder.getSecondaryColor());
    }
}
