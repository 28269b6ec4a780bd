/*
 * Carries a string resource id to the main thread; once posted there, run calls the fragment's
 * showToast(int), which then shows it directly.
 */
package co.sytenia.android.ui.settings.notifications;

class ShowMessageResRunnable implements Runnable {
  final GeneratedNotificationSettingsFragment fragment;
  
  final int messageResId;
  
  ShowMessageResRunnable(GeneratedNotificationSettingsFragment fragment, int messageResId) {
    this.fragment = fragment;
    this.messageResId = messageResId;
  }
  
  public void run() {
    fragment.showToast(messageResId);
  }
}
