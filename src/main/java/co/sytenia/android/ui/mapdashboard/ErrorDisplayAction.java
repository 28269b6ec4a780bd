/*
 * Rx error callback that shows each failure on the ProfileSelectionListener view it was built
 * with; MapDashboardPresenter uses it for its profile subscription's errors.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1<Throwable> {
  private final ProfileSelectionListener view;

  private ErrorDisplayAction(final ProfileSelectionListener view) {
    this.view = view;
  }

  public static Action1<Throwable> create(final ProfileSelectionListener view) {
    return new ErrorDisplayAction(view);
  }

  @Override
  public void call(final Throwable in) {
    view.showError(in);
  }
}
