/*
 * Concrete profile settings fragment wired with AndroidAnnotations. In onCreate it installs its
 * own view-change notifier, registers itself, creates and attaches the presenter, then restores
 * the previous notifier. Once the view exists, onViewCreated triggers onViewChanged, which looks
 * up the container and loading views before calling buildRows. It also routes Crop activity
 * results to the base fragment's handlers and moves toast and error display onto the main thread.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;

import com.soundcloud.android.crop.Crop;

public final class ProfileSettingsFragmentGenerated extends ProfileSettingsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    /**
     * Collects this fragment's view-change listeners; it is installed as the current notifier only
     * during onCreate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier eventBus = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Handler bound to the main looper, used to re-post display calls that arrive on other
     * threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around initInjections makes the registration there land in this
        // fragment's notifier. Restoring it afterwards leaves the previous notifier current again.
        org.androidannotations.api.view.OnViewChangedNotifier previousEventBus = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(eventBus);
        // Injection runs before super.onCreate, so the presenter field is already set while the
        // base class's onCreate runs.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousEventBus);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since lookups go through the
        // stored root view.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so findViewById stops returning views from the
        // destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // The hosting activity serves as the presenter's Context.
        presenter = InjectedProfilePresenter.create(getActivity());
        attachPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventBus.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static ProfileSettingsFragmentBuilder builder() {
        return new ProfileSettingsFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // buildRows is called after these lookups, so the container and loading fields are already
        // set when rows are built.
        overlayContainer = ((ViewGroup) finder.findViewById(R.id.overlay_container));
        contentContainer = ((ViewGroup) finder.findViewById(R.id.content_container));
        loadingView = finder.findViewById(R.id.loading_view);
        buildRows();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Crop pick and crop request codes are handled here. Other results get only the
        // base class call above.
        switch (requestCode) {
            case (Crop.REQUEST_PICK) :
                onImagePicked(resultCode, resultCode, data);
                break;
            case (Crop.REQUEST_CROP) :
                onImageCropped(resultCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * On the main thread the toast is shown directly. From any other thread the same call is
     * posted through the handler and then takes the direct branch.
     */
    @Override
    public void showToast(final String text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(text);
        } else {
            handler.post(new ShowMessageRunnable(this, text));
        }
    }

    /**
     * Same thread check as showToast: it displays directly on the main thread and otherwise posts
     * a ShowErrorRunnable that repeats the call there.
     */
    @Override
    public void showError(final Throwable throwable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(throwable);
        } else {
            handler.post(new ShowErrorRunnable(this, throwable));
        }
    }

    /**
     * Resource-id variant of the same thread check, posting a ShowIntRunnable when called off the
     * main thread.
     */
    @Override
    public void showToast(final int id) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showToast(id);
        } else {
            handler.post(new ShowIntRunnable(this, id));
        }
    }
}
