/*
 * Runnable that ProfileActivity_.showError posts to the main looper; it calls showError again on
 * the main thread with the stored error.
 */
package co.sytenia.android.ui.profile;

class ProfileErrorRunnable implements Runnable {
    final ProfileActivity_ activity;
    final Throwable error;

    ProfileErrorRunnable(ProfileActivity_ activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.showError(error);
    }
}
