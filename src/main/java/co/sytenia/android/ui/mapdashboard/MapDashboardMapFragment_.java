/*
 * Concrete map fragment that injects its presenter in onCreate and keeps the inflated root view
 * between onCreateView and onDestroyView. findViewById searches that root view, and showError is
 * moved onto the main thread.
 */
package co.sytenia.android.ui.mapdashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapDashboardMapFragment_ extends MapDashboardFragment implements HasViews {

    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no view exists, either before onCreateView or after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so lookups made during super.onDestroyView return null rather than a
        // stale view.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        // Runs before super.onCreate, and the presenter is built from the host activity.
        presenter = MapDashboardControllerImpl.getInstance(getActivity());
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void showError(Throwable error) {
        // Off the main thread, the error is posted to mainHandler inside a FragmentErrorRunnable
        // instead of being shown directly.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            mainHandler.post(new FragmentErrorRunnable(this, error));
        }
    }
}
