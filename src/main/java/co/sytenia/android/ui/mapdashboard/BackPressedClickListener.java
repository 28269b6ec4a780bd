/*
 * Adapts MapDashboardActivity.onBackPressed to a VoidAction, so the close button wired in
 * setupClickHandlers collapses the open tabs or leaves the screen.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.VoidAction;

final class BackPressedClickListener implements VoidAction {

    private final MapDashboardActivity activity;

    private BackPressedClickListener(MapDashboardActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(MapDashboardActivity activity) {
        return new BackPressedClickListener(activity);
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
