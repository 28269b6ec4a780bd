package co.sytenia.android.ui.settings.notifications;

public class NotificationSettingsFragmentBuilder extends org.androidannotations.api.a.c<NotificationSettingsFragmentBuilder, NotificationSettingsFragment> {
  @Override
  public NotificationSettingsFragment a() {
    GeneratedNotificationSettingsFragment fragment_ = new GeneratedNotificationSettingsFragment();
    fragment_.setArguments(a);
    return fragment_;
  }
}
