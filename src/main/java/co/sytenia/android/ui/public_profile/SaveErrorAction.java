/*
 * First doOnError step of refreshReactions: casts the failure to Throwable and shows it on the
 * view before the later error handlers run.
 */
package co.sytenia.android.ui.public_profile;

import rx.functions.Action1;

final class SaveErrorAction implements Action1 {
  private final PublicProfileView view;

  private SaveErrorAction(PublicProfileView view) {
    this.view = view;
  }

  @Override
  public void call(Object error) {
    view.showError((Throwable) error);
  }

  public static Action1 create(PublicProfileView view) {
    return new SaveErrorAction(view);
  }
}
