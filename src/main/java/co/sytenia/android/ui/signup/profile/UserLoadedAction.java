/*
 * Success callback for the account load: casts each emitted object to User and passes it to
 * onAccountLoaded, which shows it and clears loading.
 */
package co.sytenia.android.ui.signup.profile;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class UserLoadedAction implements Action1 {
  private final ProfileSetupPresenter presenter;

  private UserLoadedAction(ProfileSetupPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(ProfileSetupPresenter presenter) {
    return new UserLoadedAction(presenter);
  }

  @Override public void call(Object user) {
    presenter.onAccountLoaded((User) user);
  }
}
