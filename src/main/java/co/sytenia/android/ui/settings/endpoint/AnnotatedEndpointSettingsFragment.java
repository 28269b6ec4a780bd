/*
 * Connects EndpointSettingsFragment to the AndroidAnnotations view-injection helpers and fills its
 * injected fields. onCreate runs initialize while this fragment's own notifier is installed.
 * initialize registers the fragment as a listener, gets the tracker singletons and the presenter,
 * and restores saved settings. Once the view exists, onViewCreated fires that notifier, so
 * onViewChanged looks up the container views and builds the rows. The show methods send calls made
 * off the main thread through a main-looper Handler.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.model.AdminSettings;
import co.sytenia.android.tracking.trackers.activity.DefaultActivityTracker;
import co.sytenia.android.tracking.trackers.location.AndroidLocationTracker;
import co.sytenia.android.tracking.trackers.motion.AndroidMotionTracker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedEndpointSettingsFragment
        extends EndpointSettingsFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    /**
     * Notifier owned by this fragment; the listener registered in initialize is attached to it,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier annotationHelper;
    private Handler mainHandler;

    public AnnotatedEndpointSettingsFragment() {
        this.annotationHelper = new OnViewChangedNotifier();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the registration inside
        // initialize lands on it; the previous notifier is put back once onCreate's work is done.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // initialize runs before super.onCreate, so the presenter, the trackers and any restored
        // settings are already assigned when the base class's creation logic runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the inflated root, so before onCreateView or after onDestroyView
        // every lookup yields null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root first makes findViewById return null for the rest of the teardown.
        rootView = null;
        super.onDestroyView();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        screenTracker = AndroidMotionTracker.getInstance(getActivity());
        presenter = ContextEndpointSettingsPresenter.create(getActivity());
        settingsTracker = DefaultActivityTracker.getInstance(getActivity());
        clickTracker = AndroidLocationTracker.getInstance(getActivity());
        // Restoring before attachPresenter means a saved AdminSettings is in place when the
        // presenter is attached; on a fresh start the bundle is null and settings is left
        // untouched.
        restoreState(savedInstanceState);
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged each time a view is created, so the views are looked up again and
        // the rows are rebuilt whenever the view is recreated.
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    public static EndpointSettingsFragmentBuilder builder() {
        return new EndpointSettingsFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // For injecting views to super field variables
        contentContainer = (ViewGroup) hasViews.findViewById(R.id.content_container);
        loadingView = hasViews.findViewById(R.id.loading_view);
        overlayContainer = (ViewGroup) hasViews.findViewById(R.id.overlay_container);
        // Rows are built only after the three containers have been assigned from the current view.
        buildRows();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save state in outState so that it can be restored later on onCreate. This restoration is
        // happening in initialize method above.
        outState.putSerializable("settings", settings);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads back the value that onSaveInstanceState stored under the same "settings" key.
            settings = (AdminSettings) savedInstanceState.getSerializable("settings");
        }
    }

    @Override
    public void showError(final Throwable throwable) {
        // Calls already on the main thread go straight to the base class; from any other thread,
        // ErrorRunnable calls this method again on the main looper, where the first branch then
        // applies.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(throwable);
        } else {
            mainHandler.post(new ErrorRunnable(this, throwable));
        }
    }

    @Override
    public void showToast(final String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(message);
        } else {
            // For example, a toast requested from a worker thread is posted as a MessageRunnable,
            // which calls showToast again on the main thread and reaches super.showToast there.
            mainHandler.post(new MessageRunnable(this, message));
        }
    }

    @Override
    public void showToast(final int messageId) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(messageId);
        } else {
            mainHandler.post(new IndexRunnable(this, messageId));
        }
    }
}
