/*
 * Posted to the main-thread handler by showToast(String) when it is called off the main thread;
 * run shows the stored text through the fragment's inherited toast.
 */
package co.sytenia.android.ui.settings.pulse;

class MainThreadStringRunnable implements Runnable {

    private final GeneratedPulseSettingsFragment fragment;
    private final String text;

    MainThreadStringRunnable(GeneratedPulseSettingsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        fragment.superShowToast(text);
    }
}
