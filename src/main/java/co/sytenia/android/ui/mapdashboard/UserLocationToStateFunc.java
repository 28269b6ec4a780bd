/*
 * Stateless stream function that maps each UserLocation to the Long that
 * ActivityListPresenter.negativeUpdatedTs returns for it; getInstance reuses one shared instance.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.UserLocation;

final class UserLocationToStateFunc implements com.annimon.stream.function.Function<UserLocation, Long> {
  private static final UserLocationToStateFunc instance = new UserLocationToStateFunc();

  private UserLocationToStateFunc() {
  }

  public static com.annimon.stream.function.Function<UserLocation, Long> getInstance() {
    return instance;
  }

  @Override
  public Long apply(final UserLocation in) {
    return ActivityListPresenter.negativeUpdatedTs(in);
  }
}
