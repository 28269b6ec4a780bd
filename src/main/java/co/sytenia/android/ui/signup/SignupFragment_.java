/*
 * Creates the presenter for SignupFragment, inflates the signup layout and binds the loading, logo
 * and form views. The onCreate step lets initFields register this fragment with a private
 * notifier, and onViewCreated later fires onViewChanged on the inflated view. findViewById
 * searches only the current content view, which is cleared in onDestroyView. Errors raised on
 * other threads are posted to the main looper.
 */
package co.sytenia.android.ui.signup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.sytenia.android.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignupFragment_ extends SignupFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private View contentView;

  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view, so lookups return null and the
    // bound fields become null.
    if (contentView == null) {
      return null;
    }
    return contentView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from super takes precedence; the signup layout is inflated only when super returns
    // null.
    contentView = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView == null) {
      contentView = inflater.inflate(R.layout.signup_fragment, container, false);
    }
    return contentView;
  }

  @Override
  public void onDestroyView() {
    contentView = null;
    super.onDestroyView();
  }

  private void initFields(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    // The presenter is created and attached during onCreate, before any view exists.
    presenter = SignUpPresenterImpl.create(getActivity());
    attachPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    logoView = ((ImageView) finder.findViewById(R.id.logo));
    loadingView = finder.findViewById(R.id.loading);
    formView = finder.findViewById(R.id.form);
  }

  @Override
  public void showError(Throwable e) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(e);
    } else {
      handler.post(new FragmentErrorRunnable(this, e));
    }
  }
}
