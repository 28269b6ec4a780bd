/*
 * Rx error callback bound to one MapDashboardView that forwards each failure to that view's
 * showError, keeping the view referenced while the action lives.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class MapErrorAction implements Action1<Throwable> {
  private final MapDashboardView view;

  private MapErrorAction(final MapDashboardView view) {
    this.view = view;
  }

  public static Action1<Throwable> create(final MapDashboardView view) {
    return new MapErrorAction(view);
  }

  @Override
  public void call(final Throwable error) {
    view.showError(error);
  }
}
