/*
 * Stateless Rx error callback for the city leaderboard stream; it only logs the failure through
 * LeaderBoardPresenter and leaves the view unchanged.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class CityRankErrorAction implements Action1<Throwable> {
  private static final CityRankErrorAction instance = new CityRankErrorAction();

  private CityRankErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(final Throwable in) {
    LeaderBoardPresenter.logCityRankError(in);
  }
}
