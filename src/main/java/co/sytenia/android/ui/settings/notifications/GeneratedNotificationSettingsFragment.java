/*
 * Wires NotificationSettingsFragment into the Android lifecycle. onCreate builds and attaches the
 * presenter, and onViewCreated triggers view binding through an OnViewChangedNotifier. rootView
 * backs findViewById between onCreateView and onDestroyView. The show methods call the base
 * behaviour directly on the main thread; from any other thread they post a runnable to
 * mainHandler, which calls the same method again on the main thread.
 */
package co.sytenia.android.ui.settings.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;

public final class GeneratedNotificationSettingsFragment extends NotificationSettingsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private View rootView;
  /**
   * Listener registry that belongs to this fragment; onCreate makes it the current scope, so
   * initPresenter registers this fragment on it and not on the previous notifier.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so the swap affects only
    // registrations made during this call; the presenter is also assigned before super.onCreate
    // runs.
    org.androidannotations.api.view.OnViewChangedNotifier previousScope = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
    initPresenter(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  public View findViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, because rootView is set only
    // between them.
    return (rootView == null)?null:rootView.findViewById(id) ;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    rootView = null;
    super.onDestroyView();
  }

  private void initPresenter(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    presenter = DefaultNotificationSettingsPresenter.create(getActivity());
    attachPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls back onViewChanged with this fragment as HasViews, so the view lookups there go
    // through findViewById against rootView.
    annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  public static NotificationSettingsFragmentBuilder newBuilder() {
    return new NotificationSettingsFragmentBuilder();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    loadingView = hasViews.findViewById(R.id.loading_view);
    overlayContainer = (ViewGroup) hasViews.findViewById(R.id.overlay_container);
    contentContainer = (ViewGroup) hasViews.findViewById(R.id.content_container);
    buildRows();
  }

  @Override
  public void showError(final Throwable e) {
    // From a background thread the call is re-posted; the runnable calls showError again on the
    // main thread, where this branch hands it to the base class.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(e);
    } else {
      mainHandler.post(new ShowErrorRunnable(this, e));
    }
  }

  @Override
  public void showToast(final String message) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showToast(message);
    } else {
      mainHandler.post(new ShowMessageRunnable(this, message));
    }
  }

  @Override
  public void showToast(final int messageResId) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showToast(messageResId);
    } else {
      mainHandler.post(new ShowMessageResRunnable(this, messageResId));
    }
  }
}
