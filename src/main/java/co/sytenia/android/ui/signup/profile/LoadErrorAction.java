/*
 * Error callback for the account load subscription: casts the received object to Throwable and
 * passes it to onLoadError, which only clears loading.
 */
package co.sytenia.android.ui.signup.profile;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final ProfileSetupPresenter presenter;

  private LoadErrorAction(ProfileSetupPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(ProfileSetupPresenter presenter) {
    return new LoadErrorAction(presenter);
  }

  @Override public void call(Object throwable) {
    presenter.onLoadError((Throwable) throwable);
  }
}
