/*
 * Contract the leaderboard presenter drives: it pushes entries to display or switches the view to
 * the loading state.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.core.PresenterView;

import java.util.List;

public interface LeaderBoardView extends PresenterView {

    void setEntries(List<LeaderBoardEntry> entries);

    void showLoading();
}
