/*
 * Stateless Rx error callback for the nearby leaderboard stream; it only logs the failure through
 * LeaderBoardPresenter and leaves the view unchanged.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class NearbyRankErrorAction implements Action1<Throwable> {
  private static final NearbyRankErrorAction instance = new NearbyRankErrorAction();

  private NearbyRankErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return instance;
  }

  @Override
  public void call(final Throwable in) {
    LeaderBoardPresenter.logNearbyRankError(in);
  }
}
