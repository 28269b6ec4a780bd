/*
 * Concrete dashboard activity that does the dependency and view wiring for MapDashboardActivity.
 * onCreate injects the presenter and other services. setContentView then notifies
 * annotationHelper, whose registered listener, this activity, looks up every view and fragment in
 * onViewChanged and calls setupClickHandlers. showError is moved onto the main thread.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.ui.core.view.PicassoButton;
import co.sytenia.android.ui.progresscircle.ProgressCircleView;
import co.sytenia.android.util.MixpanelAnalytics;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapDashboardActivity_ extends MapDashboardActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for injection and super.onCreate, so the listener
        // registered in initInjections attaches to annotationHelper. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initInjections(savedInstanceState);
        // Injection runs before super.onCreate, so presenter is already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // The layout is set last, which triggers onViewChanged once the presenter exists.
        setContentView(R.layout.activity_map_dashboard);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = MixpanelAnalytics.getInstance(this);
        userRepository = AppServices.redirectToSignup(this);
        presenter = MapDashboardPresenterImpl.getInstance(this);
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the views exist, so onViewChanged can
        // find them.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    public static MapDashboardActivityBuilder createIntentBuilder(Context context) {
        return new MapDashboardActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5 the platform does not call onBackPressed, so the first back key
        // press calls it here. Repeated key events are ignored.
        if (
                SdkVersionHelper.getSdkInt() < 5
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressImage = ((ImageView) hasViews.findViewById(R.id.progress_image));
        contentOverlay = ((View) hasViews.findViewById(R.id.content_overlay));
        profileButton = ((PicassoButton) hasViews.findViewById(R.id.logo));
        tabOverlay = ((View) hasViews.findViewById(R.id.expand_overlay));
        activeTodayText = ((TextView) hasViews.findViewById(R.id.active_today));
        progressCircle = ((ProgressCircleView) hasViews.findViewById(R.id.progress_circle));
        streakBadge = ((ImageView) hasViews.findViewById(R.id.streak_badge));
        userNameText = ((TextView) hasViews.findViewById(R.id.user_name));
        leaderBoardPanel = ((ViewGroup) hasViews.findViewById(R.id.panel));
        drawerContent = ((View) hasViews.findViewById(R.id.drawer_content));
        closeButton = ((View) hasViews.findViewById(R.id.back_arrow));
        headerView = ((ViewGroup) hasViews.findViewById(R.id.map_header));
        // Fragments are looked up through the support fragment manager and may be null if the
        // layout does not contain them.
        tabFragment = ((MapDashboardTabFragment) getFragmentById(R.id.leaderboard_fragment));
        mapFragment = ((MapDashboardFragment) getFragmentById(R.id.map_view));
        // Click handlers are wired only after every view above is assigned.
        setupClickHandlers();
    }

    private Fragment getFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void showError(Throwable error) {
        // Off the main thread, the error is posted through mainHandler. ActivityErrorRunnable then
        // calls this method again on the main thread, where it passes the check and reaches
        // super.showError.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            mainHandler.post(new ActivityErrorRunnable(this, error));
        }
    }
}
