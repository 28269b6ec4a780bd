/*
 * Stateless stream mapping function that turns each Activity into the value
 * ActivityListPresenter.startSortKey returns for it, typed only as Object; one shared instance
 * serves every caller.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;

final class ActivityToMarkerFunc implements com.annimon.stream.function.Function<Activity, Object> {
  private static final ActivityToMarkerFunc instance = new ActivityToMarkerFunc();

  private ActivityToMarkerFunc() {
  }

  public static com.annimon.stream.function.Function<Activity, Object> getInstance() {
    return instance;
  }

  @Override
  public Object apply(final Activity in) {
    return ActivityListPresenter.startSortKey(in);
  }
}
