package co.sytenia.android.ui.settings.tracker;

/**
 * Calls showToast(String) on the fragment once run on the main thread.
 */
class StringArgRunnable implements Runnable {

    /**
     * Holds the fragment until it runs; on the main thread showToast takes its direct branch.
     */
    final TrackingSettingsFragment fragment;

    final String message;

    StringArgRunnable(TrackingSettingsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.showToast(message);
    }
}
