/*
 * Rx function used by switchMap in MapDashboardPresenter. It maps each user to that presenter's
 * fetchProfile stream of user and profile pairs, so a new user replaces the previous profile
 * stream.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.util.Tuple;

import rx.Observable;
import rx.functions.Func1;

final class UserProfileFetchFunc implements Func1<User, Observable<Tuple<User, Profile>>> {
  private final MapDashboardPresenter presenter;

  private UserProfileFetchFunc(final MapDashboardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1<User, Observable<Tuple<User, Profile>>> create(
      final MapDashboardPresenter presenter) {
    return new UserProfileFetchFunc(presenter);
  }

  @Override
  public Observable<Tuple<User, Profile>> call(final User user) {
    return presenter.fetchProfile(user);
  }
}
