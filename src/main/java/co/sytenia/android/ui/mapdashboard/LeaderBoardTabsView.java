package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.ui.core.PresenterView;

/**
 * Receives the position of the tab that gained or lost selection.
 */
public interface LeaderBoardTabsView extends PresenterView {
    void onTabSelected(int position);

    void onTabUnselected(int position);
}
