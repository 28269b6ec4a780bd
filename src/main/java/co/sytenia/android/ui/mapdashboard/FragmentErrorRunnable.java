/*
 * Runnable holding a fragment and an error, so showError can run later on whichever thread
 * executes it.
 */
package co.sytenia.android.ui.mapdashboard;

class FragmentErrorRunnable implements Runnable {
    final MapDashboardMapFragment_ fragment;
    final Throwable error;

    FragmentErrorRunnable(MapDashboardMapFragment_ fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    public void run() {
        fragment.showError(error);
    }
}
