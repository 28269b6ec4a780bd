/*
 * Adapts MapDashboardActivity.openProfile to a VoidAction, which setupClickHandlers attaches to
 * the profile button, the header and the streak badge.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.VoidAction;

final class ProfileClickListener implements VoidAction {

    private final MapDashboardActivity activity;

    private ProfileClickListener(MapDashboardActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(MapDashboardActivity activity) {
        return new ProfileClickListener(activity);
    }

    @Override
    public void run() {
        activity.openProfile();
    }
}
