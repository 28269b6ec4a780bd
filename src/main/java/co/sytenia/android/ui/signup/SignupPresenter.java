/*
 * Drives the signup flow for a SignUpView. On resume it asks for the permissions screen while any
 * permission is missing. After Google sign-in it logs in with the ID token and makes sure tracking
 * is enabled before finishing. A client error on login starts account creation from the Google
 * profile and keeps that account; if the account already exists, the view switches to email login,
 * and that result is linked by updating the profile with the saved Google token. Network results
 * are observed on the Android main thread before touching the view.
 */
package co.sytenia.android.ui.signup;

import android.content.Context;

import logging.tree.Logger;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.GcmRegistrar;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.model.NewUser;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.model.User;
import co.sytenia.android.permissions.PermissionChecker;
import co.sytenia.android.rest.human.types.Error;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.util.Checks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.Serializable;

import retrofit.RetrofitError;

public class SignupPresenter extends BasePresenter<SignUpView> {

  Context context;

  UserRepository api;

  GcmRegistrar userService;

  BaseTrackerManager trackerService;

  private GoogleSignInAccount googleAccount;

  @Override public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back without permissions shows the permissions screen
    // again.
    if (!PermissionChecker.forContext(context).allPermissionsGranted()) {
      Logger.i("Need to handle runtime permissions first");
      view.showProgress();
    }
  }

  public void onPermissionsGranted() {
    view.hideProgress();
  }

  public void loginWithGoogle(GoogleSignInAccount account) {
    Logger.i("Google+ signin completed");

    // Loading stays on through success and account creation; only the error paths clear it.
    view.setLoading(true);
    // doOnNext runs before observeOn, so only the success and error callbacks are moved to the
    // main thread.
    addSubscription(api.loginWithToken(account.getIdToken())
        .flatMap(user -> ensureTracking((User) user))
        .doOnNext(result -> logLoginSuccess((Serializable) result))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(result -> onLoginSuccess((Serializable) result), error -> onGoogleLoginError(account, (Throwable) error)));
    AnalyticsTracker.getInstance().trackGoogleLogin();
  }

  final rx.Observable ensureTracking(User user) {
    // refreshUser follows the stored user and never completes: the second item, the first synced
    // user, is the one result.
    return rx.Observable.concat(fetchTrackerPreferences(), api.refreshUser()).take(2).last();
  }

  static void logLoginSuccess(Serializable serializable) {
    Logger.i("Logged in as user: " + serializable);
  }

  // Callbacks

  void onLoginSuccess(Serializable serializable) {
    finishSignup();
  }

  final void onGoogleLoginError(GoogleSignInAccount account, Throwable e) {
    // Only HTTP statuses 400 to 499 count as a rejected login, e.g. 401 or 404 leads to account
    // creation while 500 or a network failure shows an error.
    if (e instanceof RetrofitError
        && RetrofitError.Kind.HTTP.equals(((RetrofitError) e).getKind())
        && ((RetrofitError) e).getResponse().getStatus() >= 400
        && ((RetrofitError) e).getResponse().getStatus() < 500) {
      // Login rejected with a client error: try creating an account
      googleAccount = account;
      createAccount(account);
    } else {
      Logger.e(e, "Login failed");
      view.setLoading(false);
      view.showError("Could not login: " + e.getMessage());
    }
  }

  /**
   * Precondition: a Google login was rejected earlier in this presenter, so googleAccount is set.
   */
  public void updateProfileWithGoogleToken(User user) {
    Logger.i("Email login completed: %s", user);
    Logger.i("Updating profile with google token: %s", googleAccount != null ? "<hidden>" : "<none>");
    view.setLoading(true);
    addSubscription(
        api.updateProfile(new ProfileUpdate().withGoogleToken(googleAccount.getIdToken()))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(updated -> onProfileUpdated((User) updated), error -> onProfileUpdateError((Throwable) error)));
  }

  private void onProfileUpdated(User user) {
    finishSignup();
  }

  /**
   * The error shows status and reason when it carries an HTTP response, and the exception message
   * otherwise.
   */
  void onProfileUpdateError(Throwable e) {
    view.setLoading(false);
    if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null) {
      view.showError(String.format("Login failed: %s (%s)", ((RetrofitError) e).getResponse().getStatus(), ((RetrofitError) e).getResponse().getReason()));
    } else {
      view.showError(String.format("Login failed: %s", e.getMessage()));
    }
  }

  /**
   * Called after the profile is saved; success and failure both finish signup, a failure first
   * showing a message.
   */
  public void enableTracking(User user) {
    addSubscription(fetchTrackerPreferences()
        .subscribe(pref -> onTrackingEnabled((TrackerPreferences) pref),
            error -> onTrackingError((Throwable) error)));
  }

  void onTrackingEnabled(TrackerPreferences pref) {
    finishSignup();
  }

  void onTrackingError(Throwable e) {
    view.showError("Could not enable tracking right now: " + e.getMessage());
    finishSignup();
  }

  // Actions

  protected void finishSignup() {
    view.onSignUpSuccess();
  }

  protected rx.Observable<TrackerPreferences> fetchTrackerPreferences() {
    // Enable tracking if not already on
    return trackerService.updatePreferences(pref -> enableTrackingMode((TrackerPreferences) pref));
  }

  /**
   * Mutates and returns the same preferences object: tracking is switched on if off, and the mode
   * is always set to ACTIVE.
   */
  static TrackerPreferences enableTrackingMode(TrackerPreferences pref) {
    if (!pref.trackingEnabled)
      pref.toggleTracking();

    pref.trackingMode(TrackingMode.ACTIVE);
    return pref;
  }

  protected void createAccount(final GoogleSignInAccount account) {
    // Try auto-register
    String firstName = firstName(account.getDisplayName());
    String lastName = lastName(account.getDisplayName());
    String email = account.getEmail();
    // Auto-registration opts the new user into both the leaderboard and the avatar.
    addSubscription(
        api.signup(new NewUser()
            .withGoogleToken(account.getIdToken())
            .withEmail(email)
            .withFirstName(firstName)
            .withLastName(lastName)
            .withPulseLeaderBoardOptedIn(true)
            .withPulseAvatarOptedIn(true))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(user -> showProfileCompletion(account, (User) user), error -> onCreateAccountError(account, (Throwable) error)));
  }

  private void showProfileCompletion(GoogleSignInAccount account, User user) {
    view.onSignedIn(account, user);
  }

  /**
   * A 401 whose body reason equals "User already exists", ignoring case, means the email is taken,
   * and the view switches to email login prefilled with it; showFragment then clears loading.
   */
  void onCreateAccountError(GoogleSignInAccount account, Throwable error) {
    if (error instanceof RetrofitError) {
      RetrofitError cse = ((RetrofitError) error);
      // Parsing the body may yield null, which falls through to the generic signup error.
      Error e = (Error) cse.getBodyAs(Error.class);
      if (cse.getKind().equals(RetrofitError.Kind.HTTP)
          && cse.getResponse().getStatus() == 401 && e != null && "User already exists".equalsIgnoreCase(e.reason)) {
        view.showMessage(account.getEmail());
      } else {
        if (cse.getKind().equals(RetrofitError.Kind.HTTP)) {
          view.showError(String.format("Could not complete signup: %s (%s - %s)", cse.getResponse().getStatus(), cse.getResponse().getReason(), e != null ? e.reason : null));
        } else {
          view.showError(String.format("Could not complete signup: %s", error.getMessage()));
        }
        view.setLoading(false);
      }
    } else {
      view.showError(String.format("Could not complete signup: %s", error.getMessage()));
      view.setLoading(false);
    }
  }

  // Helpers

  protected String firstName(String name) {
    // A name with no spaces is the whole first name, e.g. "a" gives "a"; when isNotEmpty fails the
    // result is "".
    return Checks.isNotEmpty(name) && name.contains(" ") ? name.split(" ")[0] : (Checks.isNotEmpty(name) ? name : "");
  }

  protected String lastName(String name) {
    // Everything after the first space-separated part is rejoined with single spaces, e.g. "a b c"
    // gives "b c"; with no space the last name is "".
    return Checks.isNotEmpty(name) && name.contains(" ") ? com.annimon.stream.Stream.of(name.split(" ")).skip(1L).collect(com.annimon.stream.Collectors.joining(" ")) : "";
  }
}
