/*
 * Deferred showToast call with a string resource id, posted to the main looper when a toast is
 * requested off the main thread.
 */
package co.sytenia.android.ui.settings.endpoint;

class IndexRunnable implements Runnable {
    final AnnotatedEndpointSettingsFragment fragment;
    final int messageId;

    IndexRunnable(AnnotatedEndpointSettingsFragment fragment, int messageId) {
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        fragment.showToast(messageId);
    }
}
