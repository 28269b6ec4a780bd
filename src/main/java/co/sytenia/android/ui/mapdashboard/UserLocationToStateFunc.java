package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.UserLocation;

/**
 * Stateless UserLocation mapping through negativeUpdatedTs; one shared instance suffices.
 */
final class UserLocationToStateFunc implements com.annimon.stream.function.Function<UserLocation, UserLocation> {
  private static final UserLocationToStateFunc instance = new UserLocationToStateFunc();

  private UserLocationToStateFunc() {
  }

  public static com.annimon.stream.function.Function<UserLocation, UserLocation> getInstance() {
    return instance;
  }

  @Override
  public UserLocation apply(final UserLocation in) {
    return ActivityListPresenter.negativeUpdatedTs(in);
  }
}
