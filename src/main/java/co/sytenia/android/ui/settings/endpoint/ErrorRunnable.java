/*
 * Deferred showError call that the annotated fragment posts to its main-thread Handler when an
 * error arrives on another thread.
 */
package co.sytenia.android.ui.settings.endpoint;

class ErrorRunnable implements Runnable {
    final AnnotatedEndpointSettingsFragment fragment;
    final Throwable throwable;

    ErrorRunnable(AnnotatedEndpointSettingsFragment fragment, Throwable throwable) {
        this.fragment = fragment;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        fragment.showError(throwable);
    }
}
