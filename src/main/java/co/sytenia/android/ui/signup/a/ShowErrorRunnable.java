/*
 * Posted by LoginFragmentImpl.showError from non-main threads; run calls superShowError on the
 * main thread with the captured error.
 */
package co.sytenia.android.ui.signup.a;

class ShowErrorRunnable implements Runnable {
    final LoginFragmentImpl fragment;
    final Throwable error;

    ShowErrorRunnable(LoginFragmentImpl fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        this.fragment.superShowError(this.error);
    }
}
