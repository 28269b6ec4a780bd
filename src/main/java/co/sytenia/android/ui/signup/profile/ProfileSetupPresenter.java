/*
 * Drives the profile step against a user repository and reports to a ProfileSetupView. loadAccount
 * sets loading and drops null users. On the main thread it then either shows the user and clears
 * loading, or only clears loading on error. saveProfile sets loading and sends a ProfileUpdate.
 * Success reaches the view's onUserSaved, while a thrown IOException or a stream error both become
 * a title message plus cleared loading.
 */
package co.sytenia.android.ui.signup.profile;

import android.content.Context;
import android.graphics.Bitmap;

import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.google.signin.SignOutObservable;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.rx.bridge.RxHelper;
import co.sytenia.android.ui.core.BasePresenter;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileSetupPresenter extends BasePresenter<ProfileSetupView> {

  /**
   * Both fields are assigned by InjectedProfileSetupPresenter; here context is read only by
   * signOut.
   */
  Context context;

  UserRepository userService;

  public void loadAccount() {
    logging.tree.Logger.i("Getting user account");
    view.setLoading(true);

    addSubscription(userService.observeUser()
        .filter(ProfileUserMapper.getInstance())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(UserLoadedAction.of(this), LoadErrorAction.of(this)));
  }

  final void onLoadError(Throwable throwable) {
    view.setLoading(false);
  }

  protected void onAccountLoaded(User user) {
    view.showUser(user);
    view.setLoading(false);
  }

  public void saveProfile(String email, String firstName, String lastName,
      Bitmap avatar) {
    view.setLoading(true);

    logging.tree.Logger.i("Profile completed");

    // updateProfile can throw IOException from the call itself, before any subscription exists, so
    // that case is handled here and not in SaveErrorAction.
    try {
      Observable<User> observable = userService.updateProfile(new ProfileUpdate()
          .withEmail(email)
          .withFirstName(firstName)
          .withLastName(lastName)
          .withProfilePicture(avatar))
          .observeOn(AndroidSchedulers.mainThread());

      addSubscription(observable.subscribe(UserViewAction.of(view), SaveErrorAction.of(this)));
    } catch (IOException e) {
      logging.tree.Logger.e(e, "Could not update profile");
      view.setTitle("Could not update profile: " + e.getMessage());
      view.setLoading(false);
    }
  }

  void onSaveError(Throwable throwable) {
    view.setTitle("Could not update profile: " + throwable.getMessage());
    view.setLoading(false);
  }

  public void signOut() {
    // The empty subscriber discards the outcome, and this subscription is not passed to
    // addSubscription.
    SignOutObservable.create(context).subscribe(RxHelper.emptySubscriber());
  }

}
