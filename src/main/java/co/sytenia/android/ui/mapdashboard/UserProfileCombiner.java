/*
 * Rx function that captures one User and pairs it with each emitted Profile through
 * MapDashboardPresenter.combineProfile. fetchProfile creates one for each user, so every profile
 * update carries that user.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.util.Tuple;

import rx.functions.Func1;

final class UserProfileCombiner implements Func1<Profile, Tuple<User, Profile>> {
  private final User user;

  private UserProfileCombiner(final User user) {
    this.user = user;
  }

  public static Func1<Profile, Tuple<User, Profile>> create(final User user) {
    return new UserProfileCombiner(user);
  }

  @Override
  public Tuple<User, Profile> call(final Profile profile) {
    return MapDashboardPresenter.combineProfile(user, profile);
  }
}
