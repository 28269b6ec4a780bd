package com.lorrovia.sdk.ubform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrovia.sdk.ubform.ui.FeedbackFormActivity;
import com.lorrovia.sdk.ubform.ui.ScreenshotManager;

import org.json.JSONObject;

/**
 * Entry point of the feedback SDK: captures the current screen and opens the feedback form.
 */
public class FeedbackForm {

    private final Context context;

    public FeedbackForm(Context context) {
        this.context = context;
    }

    /**
     * Captures the calling activity's screen, so that a form asking for a screenshot can attach it.
     */
    public void captureScreen() {
        ScreenshotManager.getInstance().captureActivity((Activity) context);
    }

    /**
     * Opens the form with the given id.
     */
    public void open(String formId) {
        open(formId, null);
    }

    /**
     * Opens the form with the given id; the custom variables are sent along with the answers.
     */
    public void open(String formId, JSONObject customVars) {
        Intent intent = new Intent(context, FeedbackFormActivity.class);
        intent.putExtra("appId", formId);
        if (customVars != null) {
            intent.putExtra("customVars", customVars.toString());
        }
        context.startActivity(intent);
    }
}
