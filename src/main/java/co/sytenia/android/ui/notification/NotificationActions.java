/*
 * Lets the host activity handle taps on the offline notification itself.
 */
package co.sytenia.android.ui.notification;

public interface NotificationActions {
    void onNotificationTapped();
}
