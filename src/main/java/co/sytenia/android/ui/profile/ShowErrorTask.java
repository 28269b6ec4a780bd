package co.sytenia.android.ui.profile;

/**
 * Holds a fragment and an error until run, then passes both to ProfileFragment_.superShowError.
 */
class ShowErrorTask implements Runnable {

    final ProfileFragment_ fragment;
    final Throwable error;

    ShowErrorTask(ProfileFragment_ fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        ProfileFragment_.superShowError(fragment, error);
    }
}
