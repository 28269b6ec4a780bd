package co.sytenia.android.ui.mapdashboard;

import rx.functions.Func1;

/**
 * Runs fetchActivities for every Boolean emission; bound to a single presenter instance.
 */
final class BooleanStateFunc implements Func1<Boolean, Object> {
  private final ActivityListPresenter controller;

  private BooleanStateFunc(final ActivityListPresenter controller) {
    this.controller = controller;
  }

  public static Func1<Boolean, Object> create(final ActivityListPresenter controller) {
    return new BooleanStateFunc(controller);
  }

  @Override
  public Object call(final Boolean in) {
    return controller.fetchActivities(in);
  }
}
