/*
 * Concrete tracker settings screen that fills the base fragment's fields and handles view binding.
 * onCreate registers it with a private OnViewChangedNotifier while injectDependencies looks up the
 * trackers and presenter, restores saved preferences and attaches the presenter; onViewCreated
 * later fires that notifier, which calls onViewChanged to bind views and build rows. rootView,
 * held from onCreateView to onDestroyView, backs findViewById. The toast and error methods run
 * directly on the main thread and otherwise post themselves there through a main-looper Handler.
 */
package co.sytenia.android.ui.settings.tracker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.tracking.trackers.activity.DefaultActivityTracker;
import co.sytenia.android.tracking.trackers.location.AndroidLocationTracker;
import co.sytenia.android.tracking.trackers.motion.AndroidMotionTracker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Tracker settings fragment that injects its trackers and presenter, binds its views
 * and runs UI updates on the main thread.
 */
public final class TrackingSettingsFragment extends TrackerSettingsFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier taskScope = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so anything posted runs on the UI thread whichever thread posts
     * it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in taskScope so the listener registration made inside injectDependencies lands on
        // this fragment's own notifier.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(taskScope);
        injectDependencies(savedInstanceState);
        // Dependencies are injected before super.onCreate, so the base onCreate already sees the
        // trackers, presenter and restored preferences.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations elsewhere do not go to taskScope.
        OnViewChangedNotifier.replaceNotifier(previousScope);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside the view
        // lifetime yield null instead of failing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so findViewById stops reaching into a destroyed
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Injects the trackers and the presenter, restores saved preferences and attaches the presenter.
     * @param savedInstanceState The saved state, or null.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        activityTracker = DefaultActivityTracker.getInstance(getActivity());
        locationTracker =  AndroidLocationTracker.getInstance(getActivity());
        motionTracker =  AndroidMotionTracker.getInstance(getActivity());
        presenter = TrackingSettingsPresenter.create(getActivity());
        // Restoring first means trackerPreferences already holds any saved value when
        // attachPresenter runs.
        restorePreferences(savedInstanceState);
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after the base class has handled the view, which triggers onViewChanged on
        // this fragment.
        taskScope.notifyViewChanged(this);
    }

    public static TrackerSettingsFragmentBuilder builder() {
        return new TrackerSettingsFragmentBuilder();
    }

    /**
     * Binds the containers and the loading view, then builds the rows.
     */
    @Override
    public void onViewChanged(HasViews view) {
        overlayContainer = (ViewGroup) view.findViewById(R.id.overlay_container);
        loadingView = view.findViewById(R.id.loading_view);
        contentContainer = (ViewGroup) view.findViewById(R.id.content_container);
        buildRows();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key restorePreferences reads, so a recreated fragment gets the
        // same TrackerPreferences back; a null value is stored as null.
        outState.putSerializable("preferences", trackerPreferences);
    }

    private void restorePreferences(Bundle savedInstanceState) {
        // On a fresh start the bundle is null and trackerPreferences keeps whatever value it
        // already had.
        if (savedInstanceState != null) {
          TrackerPreferences prefs = (TrackerPreferences) savedInstanceState.getSerializable("preferences");
          trackerPreferences = prefs;
        }
    }

    @Override
    public void showToast(int position) {
        // On the main thread the base method runs at once; elsewhere an IntArgRunnable is posted
        // whose run calls showToast again on the main thread, where this branch then succeeds.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(position);
        } else {
            mainHandler.post(new IntArgRunnable(this, position));
        }
    }

    @Override
    public void showToast(String string) {
        // Same thread check as the int overload, posting a StringArgRunnable when called off the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(string);
        } else {
            mainHandler.post(new StringArgRunnable(this, string));

        }
    }


    @Override
    public void showError(Throwable error) {
        // Same thread check, posting a ThrowableArgRunnable so the base showError always runs on
        // the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            mainHandler.post(new ThrowableArgRunnable(this, error));
        }
    }
}
