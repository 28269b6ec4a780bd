/*
 * Wires ActivityDetailsActivity at startup: it injects services, the presenter and the activity
 * id, binds views, and moves error display onto the main thread. onCreate runs injectDependencies,
 * then super.onCreate, then setContentView. The setContentView override notifies contentViewHelper
 * and so calls onViewChanged, which binds the views and then calls setupListeners. That order
 * makes the presenter and activityId exist before setupListeners starts the search.
 */
package co.sytenia.android.ui.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityDetailsActivity_ extends ActivityDetailsActivity implements HasViews, OnViewChangedListener {

    /**
     * Collects listeners registered while it is the current notifier; each setContentView override
     * tells it the views changed.
     */
    private final OnViewChangedNotifier contentViewHelper = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so posted error displays run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Runs the base error display directly, skipping the main thread check.
    static void showErrorOnSuper(ActivityDetailsActivity_ activity, Throwable throwable) {
        activity.callSuperShowError(throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes contentViewHelper current so the registration in injectDependencies lands on it;
        // the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(contentViewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged once the presenter and id are ready.
        setContentView(R.layout.details_activity);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userRepository = AppServices.redirectToSignup(this);
        injector = MixpanelAnalytics.getInstance(this);
        presenter = ActivityDetailsPresenterImpl.create(this);
        readActivityId();
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentViewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentViewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentViewHelper.notifyViewChanged(this);
    }

    public static ActivityDetailsIntentBuilder createIntentBuilder(Context context) {
        return new ActivityDetailsIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is turned into onBackPressed here, and the event still
        // goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        durationText = (TextView) hasViews.findViewById(R.id.details_duration);
        detailsList = (ListView) hasViews.findViewById(R.id.details_list);
        mapContainer = hasViews.findViewById(R.id.details_map_container);
        summaryPanel = hasViews.findViewById(R.id.details_summary_panel);
        typeIcon = (ImageView) hasViews.findViewById(R.id.details_type_icon);
        typeText = (TextView) hasViews.findViewById(R.id.details_type_text);
        shareButton = hasViews.findViewById(R.id.details_share_button);
        menuButton = hasViews.findViewById(R.id.overflow_menu_button);
        // Null when no fragment has that id; showActivity and showRoute check for it.
        mapFragment = (ActivityDetailsMapFragment) findFragmentById(R.id.details_map_fragment);
        // Runs after every view field is bound, because the listeners attach to those views.
        setupListeners();
    }

    private Fragment findFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private void readActivityId() {
        Bundle extras = getIntent().getExtras();
        // With no extras or no "activityId" key, the current activityId is kept.
        if (extras != null && extras.containsKey("activityId")) {
            activityId = extras.getString("activityId");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Only re-reads the id; no new search is started from here.
        readActivityId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHANGE_MODE:
                // handleActivityResult reads only its second argument.
                handleActivityResult(resultCode, resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // On the main thread the toast shows at once. From any other thread an ErrorRunnable is
        // posted to the main looper and later calls callSuperShowError, which skips this check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(throwable);
            return;
        }
        handler.post(new ErrorRunnable(this, throwable));
    }

    private void callSuperShowError(Throwable throwable) {
        super.showError(throwable);
    }
}
