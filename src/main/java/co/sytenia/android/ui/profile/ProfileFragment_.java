/*
 * Fragment subclass that inflates the profile layout, binds its views and moves errors to the main
 * thread. onCreate registers the fragment as a view-change listener on its own notifier while the
 * presenter is set up. onViewCreated later fires that notifier, which runs onViewChanged to look
 * up each view and then call bindActions. rootView lives from onCreateView to onDestroyView, and
 * findViewById searches only within it.
 */
package co.sytenia.android.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_ extends ProfileFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();
    private View rootView;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in initFragment goes to the notifier installed here, so it has
        // to happen between the two replaceNotifier calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangeNotifier);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is created and after it is destroyed, so lookups at those
        // times yield null rather than throwing.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class supplied no view; attachToRoot is false
        // because the fragment manager adds the view to its container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call so that findViewById stops reaching into the destroyed view
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void initFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = InjectedProfilePresenter.create(getActivity());
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null; bindActions runs only after every
        // field has been looked up.
        dailyAverageText = (TextView) hasViews.findViewById(R.id.profile_dailyAverageText);
        memberSinceText = (TextView) hasViews.findViewById(R.id.profile_memberSinceText);
        nameText = (TextView) hasViews.findViewById(R.id.profile_name);
        percentilesContainerWrapper = (ViewGroup) hasViews.findViewById(R.id.profile_levelsContainerWrapper);
        percentilesContainer = (ViewGroup) hasViews.findViewById(R.id.profile_levelsContainer);
        mainSettingsButton = hasViews.findViewById(R.id.profile_mainSettingsButton);
        longestStreakText = (TextView) hasViews.findViewById(R.id.profile_longestStreakText);
        totalTimeText = (TextView) hasViews.findViewById(R.id.profile_totalTimeText);
        activeTodayText = (TextView) hasViews.findViewById(R.id.profile_activeTodayText);
        weeklyAverageText = (TextView) hasViews.findViewById(R.id.profile_weeklyAverageText);
        streakRow = hasViews.findViewById(R.id.streak_row);
        streakText = (TextView) hasViews.findViewById(R.id.profile_activeStreakText);
        drawerButton = hasViews.findViewById(R.id.general_drawerButton);
        drawerLayout = hasViews.findViewById(R.id.general_drawerLayout);
        accountSettingsButton = hasViews.findViewById(R.id.profile_profileSettingsButton);
        allTimeText = (TextView) hasViews.findViewById(R.id.profile_allTimeText);
        currentStreakText = (TextView) hasViews.findViewById(R.id.profile_currentStreakText);
        avatarImage = (ImageView) hasViews.findViewById(R.id.profile_avatarImage);
        bindActions();
    }

    /**
     * Gives other classes in this package a route to the base showError that skips this class's
     * thread check.
     */
    static void superShowError(ProfileFragment_ fragment, Throwable error) {
        fragment.callSuperShowError(error);
    }

    private void callSuperShowError(Throwable error) {
        super.showError(error);
    }

    @Override
    public void showError(Throwable error) {
        // When called off the main thread, the error is wrapped in a ShowErrorTask and posted to
        // the main-looper handler instead of touching views from the calling thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            handler.post(new ShowErrorTask(this, error));
        }
    }

}
