/*
 * Runs the fragment's showError on the thread it is posted to, the main thread, so the call takes
 * the direct branch there.
 */
package co.sytenia.android.ui.signup.google;

class ShowErrorRunnable implements Runnable {

    final GoogleSignInFragmentImpl fragment;
    final Throwable error;

    ShowErrorRunnable(GoogleSignInFragmentImpl fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.showError(error);
    }

}
