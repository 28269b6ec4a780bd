/*
 * Concrete overlay activity, built on AndroidAnnotations, that the helpers launch through
 * intentBuilder. onCreate sets inherited fields and window options inside a notifier scope, then
 * sets the layout. Each setContentView override tells activityHelper that the views changed.
 * showError always delivers errors on the main thread.
 */
package co.sytenia.android.permissions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.view.HasViews;

public final class PermissionRequestHandlerActivity_
        extends PermissionRequestHandlerActivity
        implements HasViews {


    /**
     * Holds the listeners registered while it is the current notifier scope, and notifies them
     * after each setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier activityHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Bound to the main looper when the activity is constructed, so anything posted to it runs on
     * the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes activityHelper the current notifier for init_ and super.onCreate, then restores
        // the previous one so that later registrations do not land on it.
        org.androidannotations.api.view.OnViewChangedNotifier previousScope = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(activityHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousScope);
        setContentView(R.layout.activity_permission_request_handler);
    }

    private void init_(Bundle savedInstanceState) {
        // These inherited fields are assigned before super.onCreate, so they already hold values
        // when the base class's onCreate runs.
        injector = MixpanelAnalytics.getInstance(this);
        userRepository = AppServices.redirectToSignup(this);
        // This must run before any content is set, and setContentView is only called at the end of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityHelper.notifyViewChanged(this);
    }

    public static PermissionRequestIntentBuilder intentBuilder(Context context) {
        return new PermissionRequestIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not call onBackPressed() itself
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(final Throwable error) {
        // Off the main thread, the error is wrapped in MainThreadErrorRelay and posted. That relay
        // calls showError again on the main thread, which then reaches super.showError.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            mainHandler.post(new MainThreadErrorRelay(this, error));
        }
    }

}
