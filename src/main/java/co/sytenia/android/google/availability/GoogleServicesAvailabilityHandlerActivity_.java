/*
 * Concrete handler activity that assigns dependencies to inherited fields, restores the
 * resolvingError flag, sets the layout and moves showError onto the main thread.
 * ActivityAvailabilityChecker launches it through builder. Each setContentView overload notifies
 * viewNotifier after the view is set.
 */
package co.sytenia.android.google.availability;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.util.MixpanelAnalytics;

public final class GoogleServicesAvailabilityHandlerActivity_ extends GoogleServicesAvailabilityHandlerActivity implements org.androidannotations.api.view.HasViews {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed as the current one while initialize and
        // super.onCreate run, and the previous notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        setContentView(R.layout.activity_google_services_handler);
    }

    private void initialize(Bundle savedInstanceState) {
        // The inherited fields and dispatcher are assigned before super.onCreate, so they are
        // already set when the base onCreate runs.
        userRepository = AppServices.redirectToSignup(this);
        injector = MixpanelAnalytics.getInstance(this);
        dispatcher = TrackerManager.getInstance(this);
        // Restoring the flag before onStart means a recreated activity, whose dialog fragment the
        // fragment manager brings back, does not add a second dialog.
        restoreState(savedInstanceState);
        // requestWindowFeature must come before any content is set, which is why it runs here,
        // ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static AvailabilityActivityBuilder builder(Context context) {
        return new AvailabilityActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below ECLAIR, which have no platform onBackPressed dispatch, the first
        // back key press is routed to onBackPressed by hand; super.onKeyDown still runs
        // afterwards.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreState reads.
        outState.putBoolean("resolvingError", resolvingError);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            resolvingError = savedInstanceState.getBoolean("resolvingError");
        }
    }

    @Override
    public void showError(Throwable e) {
        // Off the main thread, the call is posted to the main-looper handler; ShowErrorRunnable
        // then calls showError again, which now takes the direct branch.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(e);
        } else {
            handler.post(new ShowErrorRunnable(this, e));
        }
    }
}
