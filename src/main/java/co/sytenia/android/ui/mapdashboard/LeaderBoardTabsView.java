package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.ui.core.PresenterView;

/**
 * Receives the user's own rank on the city and the nearby leaderboard, which badge the two tabs.
 */
public interface LeaderBoardTabsView extends PresenterView {
    void showCityRank(int rank);

    void showNearbyRank(int rank);
}
