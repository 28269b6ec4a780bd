/*
 * Concrete application that fills HumanApplication's collaborator fields before running its
 * startup. injectFields must come before super.onCreate, because the parent's onCreate uses
 * userStore, authManager and component straight away.
 */
package co.sytenia.android;

import android.app.ActivityManager;

import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.util.MixpanelAnalytics;

public final class HumanApplication_
  extends HumanApplication
{
  private static HumanApplication appInstance;
  
  public void onCreate()
  {
    appInstance = this;
    injectFields();
    super.onCreate();
  }
  
  private void injectFields()
  {
    // "activity" is the system service name held by Context.ACTIVITY_SERVICE.
    activityManager = ((ActivityManager)getSystemService("activity"));
    component = ContextEventBus.getInstance(this);
    eventTracker = MixpanelAnalytics.getInstance(this);
    userStore = UserAccountManager.getInstance(this);
    authManager = TrackerManager.getInstance(this);
  }
}
