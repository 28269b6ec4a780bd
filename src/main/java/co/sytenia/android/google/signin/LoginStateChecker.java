/*
 * Decides whether the user is signed in with a Google account and, if not, prompts them toward
 * sign-in. isSignedIn blocks the calling thread until a client is obtained. promptIfNeeded builds
 * on it and, depending on whether a live activity exists, posts a notification whose tap opens the
 * signup screen. showNotification and dismissNotification share notification id 3, so a successful
 * check removes any earlier prompt.
 */
package co.sytenia.android.google.signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;
import co.sytenia.android.ui.core.ViewMarker;
import co.sytenia.android.ui.signup.SignupActivity_;
import co.sytenia.android.util.Notifications;

import com.google.android.gms.common.api.GoogleApiClient;

import logging.tree.Logger;

public class LoginStateChecker<T extends Context> {
    public static <T extends Context> LoginStateChecker create(T t) {
        return new LoginStateChecker<>(t);
    }

    final T context;

    private LoginStateChecker(T t) {
        this.context = t;
    }

    /**
     * @return true if the user is signed in
     */
    public boolean isSignedIn() {
        boolean isSignedIn = false;

        try {
            GoogleApiClient client = GoogleClientSubscribe
                    .create(context, ClientOption.MANUAL_CLOSE)
                    .toBlocking()
                    .first();

            // The client is disconnected only when it did connect; a null or unconnected client
            // counts as not signed in.
            isSignedIn = client != null && client.isConnected();
            if (isSignedIn) {
                client.disconnect();
            }

        } catch (Throwable t) {
            // A failure counts as signed in unless GoogleErrors calls it recoverable; only the
            // recoverable case is logged, and it yields false.
            isSignedIn = !GoogleErrors.isRecoverableError(t);
            if (!isSignedIn) Logger.e(t, "Could not get google login state..");
        }

        // Any signed-in result, including one reached through a non-recoverable failure, clears an
        // earlier sign-in notification.
        if(isSignedIn) {
            dismissNotification();
        }

        return isSignedIn;
    }

    /**
     * @return True if we should block execution and notify the user, false if it's ok
     * to proceed
     */
    public boolean isSignInRequired() {
        return promptIfNeeded();
    }

    public boolean promptIfNeeded() {
        // Outcomes: signed in returns false. Not signed in with no live activity posts a
        // notification and returns true. A live flag with a null or finishing activity returns
        // false. A live ViewMarker activity, such as GoogleServicesAvailabilityHandlerActivity,
        // returns false and shows nothing. Any other live activity goes through showOverlay and
        // returns true.
        boolean shouldBlock = true;
        if (!isSignedIn()) {
            Logger.i("user is not signed in");
            //the user is not signed in, we should show them the sign in activity
            if (HumanApplication.hasLiveActivity()) {
                //We have a currently active activity, show an overlay on it
                HumanApplication humanApplication = HumanApplication.instance;
                Activity activity = humanApplication.getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    if(!(activity instanceof ViewMarker)) {
                        showOverlay();
                    }else{
                        shouldBlock = false;
                    }
                }else{
                    shouldBlock = false;
                }

            } else {
                //We don't have a currently active activity, show a notification
                showNotification();
            }


        } else {
            Logger.i("user is signed in");
            shouldBlock = false;
        }
        return shouldBlock;
    }

    protected void showOverlay() {
        // TODO figure out how to show an overlay
        //for now, just also show a notification
        Logger.i("TODO Showing overlay");
        showNotification();
    }

    protected void showNotification() {
        Logger.i("Showing notification");
        // NotificationBuilderFunc calls back into buildNotification to fill in the builder that
        // Notifications provides.
        Notifications.showConfiguredNotification(context, 3, NotificationBuilderFunc.create(this));
    }

    NotificationCompat.Builder buildNotification(NotificationCompat.Builder builder) {

        Intent intent = SignupActivity_
                .intentBuilder(context)
                .withSkipIntro(true)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .get();

        PendingIntent pendingIntent = PendingIntent
                .getActivity(context,0,intent,0);

        // setAutoCancel removes the notification once it is tapped, so no dismissNotification call
        // is needed after the user opens signup.
        return builder
                .setContentTitle("Sign in required")
                .setContentText("You aren't logged in with a google " +
                        "account. Please log in to ensure that " +
                        "we can track your activities correctly")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(1);
    }

    protected void dismissNotification() {
        Notifications.cancelNotification(context,3);
    }
}
