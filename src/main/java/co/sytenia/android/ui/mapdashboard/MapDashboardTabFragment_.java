/*
 * Concrete tab fragment that injects the leaderboard presenter, makes sure a root view exists and
 * binds the view pager and tabs. After onViewCreated, annotationHelper calls onViewChanged, which
 * assigns viewPager and tabLayout and then runs setupTabs. showError is moved onto the main
 * thread.
 */
package co.sytenia.android.ui.mapdashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapDashboardTabFragment_ extends MapDashboardTabFragment
        implements HasViews, OnViewChangedListener
{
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
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, fragment_leaderboard is inflated here. It is not
        // attached to container because the fragment manager adds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null once the view is gone.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        // Registered while annotationHelper is the current notifier, so notifyViewChanged in
        // onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        leaderBoardPresenter = ContextDashboard.create(getActivity());
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after super.onViewCreated, when rootView is set and findViewById can resolve
        // the pager and tabs.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        viewPager = ((ViewPager) view.findViewById(R.id.viewpager));
        tabLayout = ((TabLayout) view.findViewById(R.id.tabs));
        // setupTabs runs only after both views are assigned.
        setupTabs();
    }

    @Override
    public void showError(Throwable error) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            // Off the main thread, the error is posted to mainHandler inside a ShowErrorRunnable.
            mainHandler.post(new ShowErrorRunnable(this, error));
        }
    }
}
