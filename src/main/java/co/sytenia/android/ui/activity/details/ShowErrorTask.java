/*
 * A Runnable that holds a fragment and an error, and passes the error to the fragment's showError
 * when it runs.
 */
package co.sytenia.android.ui.activity.details;

class ShowErrorTask implements Runnable {

    final ActivityDetailsMapFragment_ fragment;
    final Throwable error;

    ShowErrorTask(ActivityDetailsMapFragment_ fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.showError(error);
    }
}
