/*
 * Posted to the main-thread handler by showToast(int) when it is called off the main thread; run
 * shows the stored int message through the fragment's inherited toast.
 */
package co.sytenia.android.ui.settings.pulse;

class MainThreadIntRunnable implements Runnable {

    private final GeneratedPulseSettingsFragment fragment;
    private final int value;

    MainThreadIntRunnable(GeneratedPulseSettingsFragment fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superShowToast(value);
    }
}
