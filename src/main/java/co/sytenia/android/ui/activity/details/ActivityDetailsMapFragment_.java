/*
 * Subclass of ActivityDetailsMapFragment that keeps the created root view for view lookups,
 * attaches the presenter during onCreate, notifies listeners once the view exists, and moves error
 * display onto the main thread. findViewById only finds views between onCreateView and
 * onDestroyView; outside that window it returns null.
 */
package co.sytenia.android.ui.activity.details;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityDetailsMapFragment_ extends ActivityDetailsMapFragment implements HasViews {

    private View view;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    // Runs the base error display directly, skipping the main thread check.
    static void showErrorOnSuper(ActivityDetailsMapFragment_ fragment, Throwable throwable) {
        fragment.callSuperShowError(throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same notifier swap as the activity: attachPresenter runs under viewHelper before
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root returned by the base class so findViewById can search it.
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so lookups from here on return null instead of
        // reaching a destroyed view.
        view = null;
        super.onDestroyView();
    }

    private void initFragment(Bundle savedInstanceState) {
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base has handled the new view, so listeners see a view that findViewById
        // can already search.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void showError(Throwable throwable) {
        // Off the main thread, a ShowErrorTask is posted to the main-looper handler instead of
        // showing the error directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(throwable);
            return;
        }
        handler.post(new ShowErrorTask(this, throwable));
    }

    private void callSuperShowError(Throwable throwable) {
        super.showError(throwable);
    }
}
