/*
 * Holds an activity and an error so that showing the error can run later as a Runnable, through
 * PublicProfileActivity_.superShowError.
 */
package co.sytenia.android.ui.public_profile;

class ErrorPostRunnable implements Runnable {
  final PublicProfileActivity_ activity;
  final Throwable error;

  ErrorPostRunnable(PublicProfileActivity_ activity, Throwable throwable) {
    this.activity = activity;
    error = throwable;
  }

  @Override
  public void run() {
    PublicProfileActivity_.superShowError(activity, error);
  }
}
