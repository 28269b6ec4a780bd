/*
 * Rx callback that forwards each nearby leaderboard list to the LeaderBoardPresenter it was
 * created with. That presenter finds the entry flagged as self and badges its rank on the nearby
 * tab.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;

import java.util.List;

import rx.functions.Action1;

final class NearbyRankAction implements Action1<List<LeaderBoardEntry>> {
  private final LeaderBoardPresenter presenter;

  private NearbyRankAction(final LeaderBoardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<List<LeaderBoardEntry>> create(final LeaderBoardPresenter presenter) {
    return new NearbyRankAction(presenter);
  }

  @Override
  public void call(final List<LeaderBoardEntry> entries) {
    presenter.showNearbyRank(entries);
  }
}
