/*
 * Carries an error to the main thread and calls the activity's showError again there, where it
 * reaches the base implementation.
 */
package co.sytenia.android.google.availability;

class ShowErrorRunnable implements Runnable {
    final GoogleServicesAvailabilityHandlerActivity_ activity;
    final Throwable error;

    ShowErrorRunnable(GoogleServicesAvailabilityHandlerActivity_ activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.showError(error);
    }
}
