/*
 * Carries an error and its fragment to the main thread; once posted there, run calls showError,
 * which takes its main-thread branch.
 */
package co.sytenia.android.ui.settings.notifications;

class ShowErrorRunnable implements Runnable {
  final GeneratedNotificationSettingsFragment fragment;
  
  final Throwable error;
  
  ShowErrorRunnable(GeneratedNotificationSettingsFragment fragment, Throwable error) {
    this.fragment = fragment;
    this.error = error;
  }
  
  public void run() {
    fragment.showError(error);
  }
}
