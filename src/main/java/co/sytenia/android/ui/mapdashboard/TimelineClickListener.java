/*
 * Adapts MapDashboardActivity.openTimeline to a VoidAction, which setupClickHandlers attaches with
 * the active-today text and the leaderboard panel, and opens today's timeline.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.VoidAction;

final class TimelineClickListener implements VoidAction {

    private final MapDashboardActivity activity;

    private TimelineClickListener(MapDashboardActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(MapDashboardActivity activity) {
        return new TimelineClickListener(activity);
    }

    @Override
    public void run() {
        activity.openTimeline();
    }
}
