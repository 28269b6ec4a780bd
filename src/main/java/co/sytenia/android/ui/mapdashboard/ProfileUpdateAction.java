/*
 * Rx callback bound to one MapDashboardPresenter. Each user and profile pair from the profile
 * subscription goes to showProfile, which passes the user and profile separately to the view.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.util.Tuple;

import rx.functions.Action1;

final class ProfileUpdateAction implements Action1<Tuple<User, Profile>> {
  private final MapDashboardPresenter presenter;

  private ProfileUpdateAction(final MapDashboardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Tuple<User, Profile>> create(final MapDashboardPresenter presenter) {
    return new ProfileUpdateAction(presenter);
  }

  @Override
  public void call(final Tuple<User, Profile> in) {
    presenter.showProfile(in);
  }

}
