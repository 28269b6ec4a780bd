/*
 * Activity subclass that wires dependencies and views for the profile screen. onCreate installs
 * its own view-change notifier, then creates the repository, analytics and presenter before the
 * base onCreate runs. It then restores the previous notifier and sets the layout. Every
 * setContentView overload notifies listeners after the content is set, and showError moves to the
 * main thread when it is called from another thread.
 */
package co.sytenia.android.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileActivity_ extends ProfileActivity implements HasViews {

    private final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the global notifier first means anything registered during initialization and
        // the base onCreate attaches to this activity's notifier. Restoring it afterwards puts
        // back whatever notifier was active before.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        setContentView(R.layout.profile_main);
    }

    private void initDependencies(Bundle savedInstanceState) {
        userRepository = AppServices.redirectToSignup(this);
        injector = MixpanelAnalytics.getInstance(this);
        presenter = ProfilePresenterImpl.create(this);

        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangeNotifier.notifyViewChanged(this);
    }

    public static ProfileActivityBuilder builder(Context context) {
        return new ProfileActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, key code 4 on its first press (repeat count zero) is routed to
        // onBackPressed, and the event still goes on to the base handler.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == 4
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(Throwable error) {
        // Off the main thread, the error is posted to the main-looper handler.
        // ProfileErrorRunnable then calls showError again, which this time takes the first branch.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            handler.post(new ProfileErrorRunnable(this, error));
        }
    }

}
