/*
 * Posted to the main-thread handler by showError when it is called off the main thread; run passes
 * the stored error to the fragment's inherited error display.
 */
package co.sytenia.android.ui.settings.pulse;

class MainThreadThrowableRunnable implements Runnable {

    private final GeneratedPulseSettingsFragment fragment;
    private final Throwable error;

    MainThreadThrowableRunnable(GeneratedPulseSettingsFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.superShowError(error);
    }
}
