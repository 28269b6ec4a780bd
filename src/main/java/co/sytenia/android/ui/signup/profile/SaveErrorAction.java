/*
 * Error callback for the save subscription: casts the object to Throwable for onSaveError, which
 * shows the message as a title and clears loading.
 */
package co.sytenia.android.ui.signup.profile;

import rx.functions.Action1;

final class SaveErrorAction implements Action1 {
  private final ProfileSetupPresenter presenter;

  private SaveErrorAction(ProfileSetupPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(ProfileSetupPresenter presenter) {
    return new SaveErrorAction(presenter);
  }

  @Override public void call(Object throwable) {
    presenter.onSaveError((Throwable) throwable);
  }
}
