/*
 * Builds the notification settings fragment as a GeneratedNotificationSettingsFragment carrying
 * the builder's arguments, so callers get the lifecycle-wired subclass.
 */
package co.sytenia.android.ui.settings.notifications;

public class NotificationSettingsFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<NotificationSettingsFragmentBuilder, NotificationSettingsFragment> {
  @Override
  public NotificationSettingsFragment build() {
    GeneratedNotificationSettingsFragment fragment_ = new GeneratedNotificationSettingsFragment();
    fragment_.setArguments(args);
    return fragment_;
  }
}
