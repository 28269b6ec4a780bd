/*
 * Error callback for the profile load in PublicProfilePresenter.loadProfile: casts the failure to
 * Throwable and hands it to the view's showError.
 */
package co.sytenia.android.ui.public_profile;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final PublicProfileView view;

  private LoadErrorAction(PublicProfileView view) {
    this.view = view;
  }

  @Override
  public void call(Object error) {
    view.showError((Throwable) error);
  }

  public static Action1 create(PublicProfileView view) {
    return new LoadErrorAction(view);
  }
}
