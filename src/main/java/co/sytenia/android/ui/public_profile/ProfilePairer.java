/*
 * Map step of fetchReactions: holds the current user's profile and pairs it with each emitted
 * profile, giving a Tuple whose key is the user and whose value is the viewed profile.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;

import rx.functions.Func1;

final class ProfilePairer implements Func1 {
  private final Profile profile;

  private ProfilePairer(Profile profile) {
    this.profile = profile;
  }

  @Override
  public Object call(Object reactions) {
    return PublicProfilePresenter.accessPairProfiles(profile, (Profile) reactions);
  }

  public static Func1 create(Profile profile) {
    return new ProfilePairer(profile);
  }
}
