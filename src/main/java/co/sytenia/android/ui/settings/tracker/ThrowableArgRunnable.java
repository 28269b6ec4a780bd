package co.sytenia.android.ui.settings.tracker;

/**
 * Calls showError(Throwable) on the fragment once run on the main thread.
 */
class ThrowableArgRunnable implements Runnable {

    /**
     * Holds the fragment until it runs; on the main thread showError takes its direct branch.
     */
    final TrackingSettingsFragment fragment;

    final Throwable error;

    ThrowableArgRunnable(TrackingSettingsFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.showError(error);
    }
}
