package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.core.View2;

import java.util.List;

/**
 * Contract a leaderboard presenter drives: either entries or the loading state.
 */
public interface LeaderBoardView extends View2 {

    void setEntries(List<LeaderBoardEntry> entries);

    void showLoading();
}
