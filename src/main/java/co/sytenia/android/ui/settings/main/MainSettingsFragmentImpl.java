/*
 * Adds lifecycle wiring to the settings fragment. In onCreate, injectViews registers the fragment
 * as a view-changed listener, creates the presenter from the host activity and attaches it. After
 * the view exists, onViewCreated fires the notifier, and onViewChanged looks up the overlay,
 * content and loading views before building rows. contentView is held between onCreateView and
 * onDestroyView for findViewById. The three display methods check the calling thread and either
 * run directly or post a runnable that re-enters them on the main thread.
 */
package co.sytenia.android.ui.settings.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.R;

/**
 * Wires views and the presenter into {@link MainSettingsFragment} and runs UI calls on the main thread.
 */
public final class MainSettingsFragmentImpl extends MainSettingsFragment
                implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  private View contentView;
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes the registration inside injectViews land in annotationHelper;
    // restoring the previous notifier afterwards leaves the global one as it was.
    OnViewChangedNotifier previousClTasks = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    injectViews(savedInstanceState);
    // Injection runs before super.onCreate, so presenter is already set when the base class's
    // onCreate runs.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousClTasks);
  }

  @Override
  public View findViewById(int id) {
    View localView = this.contentView;
    // Returns null before onCreateView or after onDestroyView, when no content view is held.
    return localView == null ? null : localView.findViewById(id);
  }

  @Override
  public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                           Bundle savedInstanceState) {
    this.contentView =  super.onCreateView(inflater,  container, savedInstanceState);
    return this.contentView;
  }

  @Override
  public void onDestroyView() {
    this.contentView = null;
    super.onDestroyView();
  }

  private void injectViews(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    presenter = MainSettingsPresenterImpl.create(getActivity());

    attachPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged only after the base class has created the view, so the lookups can find
    // the containers.
    annotationHelper.notifyViewChanged(this);
  }

  public static MainSettingsFragmentBuilder builder() {
    return new MainSettingsFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    overlayContainer = ((ViewGroup) hasViews.findViewById(R.id.overlay_container));
    contentContainer = ((ViewGroup) hasViews.findViewById(R.id.content_container));
    loadingView = ((View) hasViews.findViewById(R.id.loading_view));
    buildRows();
  }

  @Override
  public void showToast(String msg) {
    Thread callingThread = Thread.currentThread();
    Thread uiThread = Looper.getMainLooper().getThread();
    if (callingThread == uiThread) {
      super.showToast(msg);
    } else {
      // Off the main thread, the posted runnable calls showToast again on the main looper, where
      // the direct branch runs.
      handler.post(new FragmentPostRunnable(this, msg));
    }
  }

  @Override
  public void showToast(final int resID) {
    Thread callingThread = Thread.currentThread();
    Thread uiThread = Looper.getMainLooper().getThread();
    if (callingThread == uiThread) {
      super.showToast(resID);
    } else {
      handler.post(new FragmentPostIntRunnable(this, resID));
    }
  }

  @Override
  public void showError(final Throwable cause) {
    Thread callingThread = Thread.currentThread();
    Thread uiThread = Looper.getMainLooper().getThread();
    if (callingThread == uiThread) {
      super.showError(cause);
    } else {
      handler.post(new FragmentPostErrorRunnable(this, cause));
    }
  }
}
