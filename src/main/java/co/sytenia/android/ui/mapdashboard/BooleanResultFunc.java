package co.sytenia.android.ui.mapdashboard;

import rx.functions.Func1;

/**
 * Delegates to shouldReloadActivities; it keeps a presenter reference, so create one per presenter.
 */
final class BooleanResultFunc implements Func1<Boolean, Object> {
  private final ActivityListPresenter controller;

  private BooleanResultFunc(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Func1<Boolean, Object> create(final ActivityListPresenter controller) {
    return new BooleanResultFunc(controller);
  }

  @Override
  public Object call(final Boolean in) {
    return controller.shouldReloadActivities(in);
  }
}
