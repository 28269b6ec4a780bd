/*
 * Deferred showToast call with literal text, posted to the main looper when a toast is requested
 * off the main thread.
 */
package co.sytenia.android.ui.settings.endpoint;

class MessageRunnable implements Runnable {
    final AnnotatedEndpointSettingsFragment fragment;
    final String message;

    MessageRunnable(AnnotatedEndpointSettingsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.showToast(message);
    }
}
