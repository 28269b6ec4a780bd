/*
 * Subclass that is actually launched: it fills the parent's fields from app services, the intent
 * extras and the inflated layout, and then starts loading. onCreate makes its own
 * OnViewChangedNotifier current while components are set up, so registerOnViewChangedListener
 * attaches this activity to it, and then restores the previous notifier. Every setContentView
 * override notifies it, which calls onViewChanged to look up the views and call loadActivity. This
 * order ensures the presenter and activityId exist before the layout is set.
 */
package co.sytenia.android.ui.activity.mode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeModeActivity_ extends ChangeModeActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initComponents goes to whichever notifier is current, so the swap must
        // come before it, and the old notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so loading starts only here, after the
        // presenter and activityId are in place.
        setContentView(R.layout.activity_change_mode);
    }

    private void initComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userRepository = AppServices.redirectToSignup(this);
        injector = MixpanelAnalytics.getInstance(this);
        presenter = ChangeModePresenterImpl.create(this);
        readActivityId();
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

    public static ChangeModeIntentBuilder intentBuilder(Context context) {
        return new ChangeModeIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the framework does not call onBackPressed itself, so the first press of back
        // (repeat count 0) is routed there by hand; the event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView call; each run looks the views up again and calls
        // loadActivity, which rebuilds the list and requests the activity again.
        emptyView = hasViews.findViewById(R.id.empty_view);
        listView = ((ListView) hasViews.findViewById(R.id.list_view));
        progressView = hasViews.findViewById(R.id.progress_container);
        contentView = hasViews.findViewById(R.id.content_view);
        loadActivity();
    }

    private void readActivityId() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras or the activity_id key, activityId keeps its previous value, which is
        // null on first creation and is passed as is to the presenter.
        if (extras_!= null) {
            if (extras_.containsKey("activity_id")) {
                activityId = extras_.getString("activity_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps activityId in step with an intent replaced later through setIntent.
        super.setIntent(newIntent);
        readActivityId();
    }

    @Override
    public void showError(final Throwable throwable) {
        // showError may be called off the main thread; on the main thread it calls the parent's
        // handler directly, otherwise it posts that call to the main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(throwable);
        } else {
            uiHandler_.post(new Runnable() {
                @Override
                public void run() {
                    ChangeModeActivity_.super.showError(throwable);
                }

            });
        }
    }

}
