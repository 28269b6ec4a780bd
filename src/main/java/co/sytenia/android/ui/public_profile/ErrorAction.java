/*
 * RxJava error callback that casts the emitted value to Throwable and passes it to the view's
 * showError.
 */
package co.sytenia.android.ui.public_profile;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final PublicProfileView view;

  private ErrorAction(PublicProfileView view) {
    this.view = view;
  }

  @Override
  public void call(Object error) {
    view.showError((Throwable) error);
  }

  public static Action1 create(PublicProfileView view) {
    return new ErrorAction(view);
  }
}
