/*
 * Carries a message text to the main thread; once posted there, run calls the fragment's
 * showToast(String), which then shows it directly.
 */
package co.sytenia.android.ui.settings.notifications;

class ShowMessageRunnable implements Runnable {
  final GeneratedNotificationSettingsFragment fragment;
  
  final String message;
  
  ShowMessageRunnable(GeneratedNotificationSettingsFragment fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }
  
  public void run() {
    fragment.showToast(message);
  }
}
