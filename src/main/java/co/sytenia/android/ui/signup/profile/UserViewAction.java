/*
 * Success callback for the save: casts the emitted object to User and calls onUserSaved on the
 * view held at subscription time.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class UserViewAction implements Action1 {
  private final ProfileSetupView view;

  private UserViewAction(ProfileSetupView view) {
    this.view = view;
  }

  public static Action1 of(ProfileSetupView view) {
    return new UserViewAction(view);
  }

  @Override public void call(Object user) {
    view.onUserSaved((User) user);
  }
}
