/*
 * Connects the profile step's fragment to the view lifecycle. onCreate registers this object with
 * its own notifier, reads the arguments and creates the presenter. onViewCreated fires the
 * notifier, so onViewChanged binds the inherited view fields, hooks up the click listeners and
 * starts loading the account. findViewById searches only rootView, which exists from onCreateView
 * to onDestroyView. Activity results are routed by request code, and errors raised on other
 * threads are posted to the main looper.
 */
package co.sytenia.android.ui.signup.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedProfileSetupFragment extends ProfileSetupFragment implements HasViews, OnViewChangedListener  {

  private View rootView;

  private final OnViewChangedNotifier androidAnnotationsHelper = new OnViewChangedNotifier();

  private Handler mainHandler = new Handler(Looper.getMainLooper());

  public AnnotatedProfileSetupFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this fragment's own helper only while init_ runs, so the
    // registration inside init_ lands on androidAnnotationsHelper; the previous notifier is put
    // back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(androidAnnotationsHelper);
    // init_ runs before super.onCreate, so presenter and profilePictureUrl are already set when
    // the base class's onCreate executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
    // null-checks each view before attaching a listener.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  public static ProfileSetupFragmentBuilder builder() {
    return new ProfileSetupFragmentBuilder();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Fallback when the parent class supplies no view; it is inflated without attaching, because
      // the framework adds the returned view to container itself.
      rootView = inflater.inflate(R.layout.fragment_profile_setup, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come after onCreateView, since onViewChanged looks views up through rootView.
    androidAnnotationsHelper.notifyViewChanged(((HasViews) this));
  }

  @Override
  public void onDestroyView() {
    // Cleared so findViewById returns null once the view is gone.
    rootView = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    readArguments();
    presenter = InjectedProfileSetupPresenter.create(getActivity());
    attachPresenter();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    avatarView = ((ImageView) hasViews.findViewById(R.id.avatar_image));
    submitButton = ((Button) hasViews.findViewById(R.id.submit_button));
    lastNameInput = ((EditText) hasViews.findViewById(R.id.last_name_input));
    emailView = ((TextView) hasViews.findViewById(R.id.email_view));
    firstNameInput = ((EditText) hasViews.findViewById(R.id.first_name_input));
    if (submitButton!= null) {
      submitButton.setOnClickListener(new SubmitClickListener(this));
    }
    if (avatarView!= null) {
      avatarView.setOnClickListener(new ImageClickListener(this));
    }
    View view_avatar_container = hasViews.findViewById(R.id.avatar_container);
    if (view_avatar_container!= null) {
      view_avatar_container.setOnClickListener(new AvatarClickListener(this));
    }
    // Called last because presenter.loadAccount calls setLoading, which uses the name inputs and
    // submitButton bound above.
    loadAccount();
  }

  private void readArguments() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // Without this key, profilePictureUrl stays null and loadAccount loads no avatar.
      if (args_.containsKey("profilePictureUrl")) {
        profilePictureUrl = ((Uri) args_.getParcelable("profilePictureUrl"));
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both int parameters of the handlers receive the result code.
    switch (requestCode) {
      case 9162:
        handlePickedImage(resultCode, resultCode, data);
        break;
      case 6709:
        handleCropResult(resultCode, resultCode, data);
        break;
    }
  }

  @Override
  public void showError(Throwable error) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(error);
    } else {
      // ErrorRunnable calls superShowError, so the posted error does not repeat the thread check.
      mainHandler.post(new ErrorRunnable(this, error));
    }
  }

  // Calls the inherited error handler directly, skipping the thread check.
  void superShowError(Throwable error) {
    super.showError(error);
  }

}
