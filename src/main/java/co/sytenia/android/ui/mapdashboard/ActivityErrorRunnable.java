/*
 * Carries an error to the main thread: MapDashboardActivity_.showError posts this runnable, and
 * its run calls showError again there.
 */
package co.sytenia.android.ui.mapdashboard;

class ActivityErrorRunnable
    implements Runnable
{
    final MapDashboardActivity_ activity;
    final Throwable error;

    ActivityErrorRunnable(MapDashboardActivity_ activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.showError(error);
    }
}
