/*
 * Main-thread task posted by ActivityDetailsActivity_.showError; it runs the base error display
 * for the stored throwable without repeating the thread check.
 */
package co.sytenia.android.ui.activity.details;

class ErrorRunnable implements Runnable {
    final ActivityDetailsActivity_ activity;
    final Throwable error;

    ErrorRunnable(ActivityDetailsActivity_ activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        ActivityDetailsActivity_.showErrorOnSuper(this.activity, this.error);
    }
}
