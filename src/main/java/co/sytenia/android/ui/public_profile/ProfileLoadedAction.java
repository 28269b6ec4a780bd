/*
 * Final subscriber of loadProfile: receives the (current user, viewed profile) Tuple on the main
 * thread and hands it to the presenter's private applyProfile through accessApplyProfile.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.util.Tuple;

import rx.functions.Action1;

final class ProfileLoadedAction implements Action1 {
  private final PublicProfilePresenter presenter;

  private ProfileLoadedAction(PublicProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object profilePage) {
    PublicProfilePresenter.accessApplyProfile(presenter, (Tuple) profilePage);
  }

  public static Action1 create(PublicProfilePresenter presenter) {
    return new ProfileLoadedAction(presenter);
  }
}
