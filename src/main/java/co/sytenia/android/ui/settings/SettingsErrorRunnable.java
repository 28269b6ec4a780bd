/*
 * Posted by SettingsActivity_.showError from other threads; when run, it shows the stored error
 * through the parent showError.
 */
package co.sytenia.android.ui.settings;

class SettingsErrorRunnable implements Runnable {
  final SettingsActivity_ activity;
  final Throwable error;

  SettingsErrorRunnable(SettingsActivity_ activity, Throwable throwable) {
    this.activity = activity;
    error = throwable;
  }

  @Override
  public void run() {
    SettingsActivity_.superShowError(activity, error);
  }
}
