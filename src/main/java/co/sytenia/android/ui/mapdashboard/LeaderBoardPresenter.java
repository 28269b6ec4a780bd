/*
 * Shows the caller's city and nearby leaderboard ranks on the tab view. onCreate subscribes to two
 * leaderboard subjects, delivers their results on the Android main thread, and keeps both
 * subscriptions until ON_DESTROY. Each list goes through findSelfRank, and the result badges the
 * matching tab; errors are only logged.
 */
package co.sytenia.android.ui.mapdashboard;

import android.os.Bundle;

import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.core.BasePresenter;
import co.sytenia.android.ui.core.LifecycleEvent;

import logging.tree.Logger;

import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LeaderBoardPresenter extends BasePresenter<LeaderBoardTabsView> {
  /**
   * Must be assigned before onCreate runs, since onCreate calls it directly to get both
   * leaderboard subjects.
   */
  PulseRepository rankingService;

  @Override
  public void onCreate(final Bundle savedState) {
    super.onCreate(savedState);
    addSubscriptionFor(LifecycleEvent.ON_DESTROY,
        rankingService.getCityLeaderboardSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CityRankAction.create(this), CityRankErrorAction.getInstance()));
    addSubscriptionFor(LifecycleEvent.ON_DESTROY,
        rankingService.getNearbyLeaderboardSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NearbyRankAction.create(this), NearbyRankErrorAction.getInstance()));
  }

  /*default*/ void showCityRank(final List<LeaderBoardEntry> entries) {
    // The city rank badges tab 0.
    view.showCityRank(findSelfRank(entries));
  }

  /*default*/ static void logCityRankError(final Throwable in) {
    Logger.e(in, "Could not get city rank");
  }

  /*default*/ final void showNearbyRank(final List<LeaderBoardEntry> entries) {
    // The nearby rank badges tab 1.
    view.showNearbyRank(findSelfRank(entries));
  }

  /*default*/ static void logNearbyRankError(final Throwable in) {
    Logger.e(in, "Could not get nearby rank");
  }

  /**
   * Returns the rank of the first entry whose isSelf is true, or 0 when none is flagged or the
   * list is empty. For example, with ranks 5 (not self) and 12 (self) it returns 12.
   */
  private int findSelfRank(final List<LeaderBoardEntry> entries) {
    return (Integer) com.annimon.stream.Stream.of(entries)
        .filter(EntryFilter.getInstance())
        .map(EntryMapper.getInstance())
        .findFirst()
        .orElse(0);
  }

  static Integer getRank(final LeaderBoardEntry in) {
    return in.rank;
  }

  static boolean isSelf(final LeaderBoardEntry in) {
    return in.isSelf;
  }
}
