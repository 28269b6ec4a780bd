/*
 * Success callback for saveBio: casts the emitted item to Profile and redraws it with
 * view.showProfile; any other type raises a ClassCastException.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;

import rx.functions.Action1;

final class ProfileAction implements Action1 {
  private final PublicProfileView view;

  private ProfileAction(PublicProfileView view) {
    this.view = view;
  }

  @Override
  public void call(Object profile) {
    view.showProfile((Profile) profile);
  }

  public static Action1 create(PublicProfileView view) {
    return new ProfileAction(view);
  }
}
