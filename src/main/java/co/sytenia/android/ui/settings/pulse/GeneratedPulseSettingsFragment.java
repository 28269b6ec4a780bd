/*
 * Concrete pulse settings fragment that supplies the setup the base fragment leaves open. Its
 * onCreate creates the presenter, restores saved preferences and attaches the presenter before the
 * base onCreate runs. Once the layout exists, onViewCreated makes the notifier call onViewChanged,
 * which looks up the containers and builds the rows. rootView is held from onCreateView to
 * onDestroyView, so findViewById searches only the current layout. Toast and error calls made off
 * the main thread are posted through a main-looper Handler as small runnables, which call back
 * into the inherited implementations.
 */
package co.sytenia.android.ui.settings.pulse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.model.TrackerPreferences;

public final class GeneratedPulseSettingsFragment extends PulseSettingsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notifier owned by this fragment; notifyViewChanged on it is what later triggers
     * onViewChanged for the listener registered during onCreate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private View rootView;

    private Handler mainHandler;

    public GeneratedPulseSettingsFragment() {
        super();
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // built the fragment or calls it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while initFromBundle registers the
        // listener, so the registration lands on it; the previous notifier is put back after
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so presenter and preferences are already set when the base
        // onCreate runs.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no layout, so lookups return null
        // instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so lookups made during it return null rather than
        // searching a layout that is going away.
        rootView = null;
        super.onDestroyView();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // The presenter receives the hosting activity as its context.
        presenter = PulseSettingsPresenterImpl.create(getActivity());
        restorePreferences(savedInstanceState);
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the base class has handled the view, and calls onViewChanged on each
        // listener registered with this notifier, which here is this fragment.
        viewChangedNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static PulseSettingsFragmentBuilder builder() {
        return new PulseSettingsFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Resolved through this fragment's findViewById, so the ids are looked up inside rootView;
        // buildRows comes last so the containers are set before rows are added.
        contentContainer = (ViewGroup) hasViews.findViewById(R.id.content_container);
        overlayContainer = (ViewGroup) hasViews.findViewById(R.id.overlay_container);
        loadingView = hasViews.findViewById(R.id.loading_view);
        buildRows();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same key that restorePreferences reads back.
        outState.putSerializable("preferences", preferences);
    }

    private void restorePreferences(Bundle savedInstanceState) {
        // With no saved bundle, as on a first launch, preferences keeps whatever value it already
        // has.
        if (savedInstanceState != null) {
            preferences = ((TrackerPreferences) savedInstanceState.getSerializable("preferences"));
        }
    }

    @Override
    public void showToast(final int message) {
        // The toast shows at once when called on the main looper's thread; from any other thread a
        // runnable is posted and the toast appears later.
        if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
            super.showToast(message);
        } else {
            mainHandler.post(new MainThreadIntRunnable(this, message));
        }
    }

    @Override
    public void showToast(final String message) {
        if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
            super.showToast(message);
        } else {
            mainHandler.post(new MainThreadStringRunnable(this, message));
        }
    }

    @Override
    public void showError(final Throwable error) {
        if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
            super.showError(error);
        } else {
            mainHandler.post(new MainThreadThrowableRunnable(this, error));
        }
    }

    // Inherited implementations, invoked by the runnables posted to the main thread.
    void superShowToast(int message) {
        super.showToast(message);
    }

    void superShowToast(String message) {
        super.showToast(message);
    }

    void superShowError(Throwable error) {
        super.showError(error);
    }
}
