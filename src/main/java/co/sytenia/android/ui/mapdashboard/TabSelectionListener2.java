package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.ui.core.View2;

/**
 * Receives the position of the tab that gained or lost selection.
 */
public interface TabSelectionListener2 extends View2 {
    void onTabSelected(int position);

    void onTabUnselected(int position);
}
