/*
 * Drains the persistent retry queue of feedback in a background service. Callers start it directly
 * with enqueueSubmit, or hand the PendingIntent from createPendingIntent to a scheduler; both are
 * built from the same SUBMIT intent. onHandleIntent runs on the IntentService worker thread and
 * reacts only to that action. Each queued payload is tried once per run: sent ones are removed,
 * failed ones get their retry count raised, and a retry is scheduled whenever anything stays
 * unsent.
 */
package com.lorrovia.sdk.ubform.net;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrovia.sdk.ubform.common.RetryQueue;
import com.lorrovia.sdk.ubform.common.RetryUtils;

import java.util.List;

/**
 * An {@link IntentService} subclass for feedback-queue processing.
 */
public class FeedbackSubmitService extends IntentService {

    public static void enqueueSubmit(Context context) {
        context.startService(createIntent(context));
    }

    public static PendingIntent createPendingIntent(Context context) {
        // Request code 1 with FLAG_UPDATE_CURRENT means repeated calls refer to one PendingIntent
        // that gets updated, rather than a growing set.
        return PendingIntent.getService(context, 1, createIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FeedbackSubmitService.class);
        intent.setAction("com.lorrovia.sdk.ubform.net.action.SUBMIT");
        return intent;
    }

    /**
     * Creates an IntentService.
     */
    public FeedbackSubmitService() {
        super("FeedbackSubmitIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.lorrovia.sdk.ubform.net.action.SUBMIT".equals(action)) {
                submitPendingFeedback();
            }
        }
    }

    /**
     * Tries to send all feedback items in the queue. If there are still unsent items afterwards, it
     * reschedules itself with a delay based on the lowest retry count.
     */
    private void submitPendingFeedback() {
        RetryQueue queue = RetryQueue.getInstance(this);
        FeedbackClient client = new FeedbackClient(this);

        List<FeedbackPayload> requests = queue.getQueuedRequests();
        int submittedAmount = 0;
        // Read only when at least one item failed, so the MAX_VALUE start never reaches the delay.
        int minRetryCount = Integer.MAX_VALUE;

        for (FeedbackPayload feedback : requests) {
            if (client.submitFeedback(feedback)) {
                queue.remove(feedback.getId());
                submittedAmount++;
                Log.v("UBFeedback", "Submitted id = " + feedback.getId());
            } else {
                // The count used here is the one from before this run's increment.
                minRetryCount = Math.min(minRetryCount, feedback.getRetryCount());
                queue.updateRetryCount(feedback.getId(), feedback.getRetryCount() + 1);
            }
        }

        // An empty queue gives 0 < 0, so nothing is rescheduled.
        if (submittedAmount < requests.size()) {
            // The delay grows with the square of the smallest retry count: items with counts 2 and
            // 3 failing give 2*5*2 = 20, and a first failure with count 0 gives 0.
            int t = minRetryCount * 5 * minRetryCount;
            Log.v("UBFeedback", "Rescheduling, still unsubmitted feedback items; t = " + t);
            RetryUtils.scheduleRetry(this, t);
        }

    }
}
