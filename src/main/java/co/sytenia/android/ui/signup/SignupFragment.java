/*
 * Serves as the last signup page and swaps child screens in a single container as the presenter
 * drives the flow: a permissions screen, Google sign-in, email login and profile setup. Presenter
 * callbacks pick a child and show or hide the form, while child callbacks such as onDone,
 * onAccount and onLoggedIn forward to the presenter. showFragment replaces the child only when its
 * class differs, and setLoading also informs the host activity so it can lock the pager. Back
 * presses reach the child first.
 */
package co.sytenia.android.ui.signup;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import logging.tree.Logger;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.core.TitleView;
import co.sytenia.android.ui.signup.done.DoneFragmentImpl;
import co.sytenia.android.ui.signup.done.DoneListener;
import co.sytenia.android.ui.signup.google.GoogleSignInFragmentImpl;
import co.sytenia.android.ui.signup.google.SignInCallbacks;
import co.sytenia.android.ui.signup.a.LoginFragmentImpl;
import co.sytenia.android.ui.signup.a.LoginView;
import co.sytenia.android.ui.signup.profile.AnnotatedProfileSetupFragment;
import co.sytenia.android.ui.signup.profile.ProfileSetupFragment;
import co.sytenia.android.ui.signup.profile.ProfileSetupListener;
import co.sytenia.android.util.Checks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignupFragment extends BaseFragment implements BackNavigable, LoginView, SignInCallbacks, DoneListener, ProfileSetupListener, SignUpView {

  SignupPresenter presenter;

  View loadingView;

  ImageView logoView;

  View formView;

  @Override protected Presenter createPresenter() {
    return presenter;
  }

  @Override public void onStart() {
    super.onStart();
    // With no child, or with the sign-in child, the sign-in screen is shown; the login and profile
    // children get the form back.
    if (currentFragment() == null || currentFragment() instanceof GoogleSignInFragmentImpl) {
      hideProgress();
    } else if (currentFragment() instanceof LoginFragmentImpl || currentFragment() instanceof AnnotatedProfileSetupFragment) {
      showForm();
    }
  }

  @Override public void showError(String message) {
    if (currentFragment() != null && currentFragment() instanceof TitleView) {
      ((TitleView) currentFragment()).setTitle(message);
    } else {
      Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * The presenter calls this from onResume when permissions are missing; it hides the form and
   * shows the permissions screen.
   */
  @Override public void showProgress() {
    Logger.i("Showing runtime permissions view");
    hideForm();
    showFragment(DoneFragmentImpl.builder().build());
  }

  /**
   * Shows the Google sign-in screen both after permissions are granted and when a child leaves a
   * back press unhandled.
   */
  @Override public void hideProgress() {
    Logger.i("Showing google login view");
    hideForm();
    showFragment(GoogleSignInFragmentImpl.builder().build());
  }

  @Override public void showMessage(String message) {
    Logger.i("Showing email login view");
    showForm();
    // The message is the email to prefill. The field is locked only when it is not empty.
    showFragment(LoginFragmentImpl.builder().emailAddress(message).emailDisabled(Checks.isNotEmpty(message)).build());
  }

  @Override public void onSignedIn(GoogleSignInAccount account, User user) {
    Logger.i("Showing profile completion view");
    showForm();
    // A null account gives the profile screen no picture URL.
    showFragment(AnnotatedProfileSetupFragment.builder().withProfilePictureUrl(account != null ? account.getPhotoUrl() : null).build());
  }

  @Override public void onSignUpSuccess() {
    getActivity().finish();
  }

  /**
   * loadingView is bound in onViewChanged, so this needs the view to exist; the activity is told
   * only when it implements LoadingListener, where true locks the pager.
   */
  @Override public void setLoading(boolean loading) {
    loadingView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    if (getActivity() != null && getActivity() instanceof LoadingListener) {
      ((LoadingListener) getActivity()).setLoading(loading);
    }
  }

  @Override public void onDone() {
    Logger.i("On runtime permissions granted");
    presenter.onPermissionsGranted();
  }

  @Override public void onAccount(GoogleSignInAccount account) {
    Logger.i("On google login completed: %s", account);
    presenter.loginWithGoogle(account);
  }

  @Override public void onSignInFailed() {
    setLoading(false);
  }

  @Override public void onLoggedIn(User user) {
    Logger.i("On email login completed: %s", user);
    presenter.updateProfileWithGoogleToken(user);
  }

  @Override public void onUserSaved(User user) {
    presenter.enableTracking(user);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to the child in the container; super handles them only when the container is
    // empty.
    Fragment fragment = getChildFragmentManager().findFragmentById(R.id.exchange);
    if (fragment != null) {
      Logger.i("Passing result to: %s", fragment.getClass().getSimpleName());
      fragment.onActivityResult(requestCode, resultCode, data);
    } else {
      Logger.i("No fragment found to pass: %s", requestCode);
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  protected void showFragment(Fragment fragment) {
    // Matching is by class rather than instance, so a freshly built screen of the kind already
    // shown is dropped, e.g. a second hideProgress keeps the existing sign-in child.
    if (!isCurrentFragment(fragment)) {
      getChildFragmentManager().beginTransaction()
          .replace(R.id.exchange, fragment)
          .commit();
      // This hides the spinner; the activity's setLoading ignores false, so a pager that was
      // locked stays locked.
      setLoading(false);
    } else {
      Logger.i("View already set: %s", fragment.getClass());
    }
  }

  protected boolean isCurrentFragment(Fragment fragment) {
    return currentFragment() != null && currentFragment().getClass().equals(fragment.getClass());
  }

  protected Fragment currentFragment() {
    return getChildFragmentManager().findFragmentById(R.id.exchange);
  }

  protected void hideForm() {
    formView.setVisibility(View.INVISIBLE);
  }

  protected void showForm() {
    formView.setVisibility(View.VISIBLE);
  }

  /**
   * A BackNavigable child always consumes the press, and if it leaves it unhandled the flow
   * returns to the sign-in screen; with any other child the activity gets the press.
   */
  @Override public boolean handleBackPress() {
    Fragment currentFragment = currentFragment();
    if (currentFragment != null && currentFragment instanceof BackNavigable) {
      if (!((BackNavigable) currentFragment).handleBackPress()) {
        hideProgress();
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Back is allowed for any child except profile setup, and not at all when the container is
   * empty.
   */
  @Override public boolean canGoBack() {
    Fragment currentFragment = currentFragment();
    if (currentFragment != null && !(currentFragment instanceof ProfileSetupFragment)) {
      return true;
    } else {
      return false;
    }
  }
}
