package co.sytenia.android.ui.settings.tracker;

/**
 * Calls showToast(int) on the fragment once run on the main thread.
 */
class IntArgRunnable implements Runnable {

    /**
     * Holds the fragment until it runs; on the main thread showToast takes its direct branch.
     */
    final TrackingSettingsFragment fragment;

    final int position;

    IntArgRunnable(TrackingSettingsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.showToast(position);
    }
}
