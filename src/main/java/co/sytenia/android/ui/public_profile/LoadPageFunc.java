/*
 * flatMap step of loadProfile: for the current user's profile that passed the filter, it asks the
 * presenter, through its static accessor, for the reactions stream of the stored page, which is
 * the viewed user id.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.Profile;

import rx.functions.Func1;

final class LoadPageFunc implements Func1 {
  private final PublicProfilePresenter presenter;
  private final int page;

  private LoadPageFunc(PublicProfilePresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override
  public Object call(Object u) {
    return PublicProfilePresenter.accessFetchReactions(presenter, page, (Profile) u);
  }

  public static Func1 create(PublicProfilePresenter presenter,
      int page) {
    return new LoadPageFunc(presenter, page);
  }
}
