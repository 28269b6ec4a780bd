/*
 * Keeps HumanApplication.currentActivity pointing, through a WeakReference, at the most recently
 * created activity, and clears it when that same activity is destroyed.
 */
package co.sytenia.android;

import android.app.Activity;
import android.os.Bundle;

import co.sytenia.android.util.LifecycleCallbacks;

import java.lang.ref.WeakReference;

import logging.tree.Logger;

class ActivityTracker
  extends LifecycleCallbacks
{
  final HumanApplication application;
  
  ActivityTracker(HumanApplication application)
  {
    this.application = application;
  }
  
  public void onActivityCreated(Activity activity, Bundle savedInstanceState)
  {
    Logger.v("Created: " + activity.getClass());
    application.currentActivity = new WeakReference(activity);
  }
  
  public void onActivityDestroyed(Activity activity)
  {
    Logger.v("Destroying: " + activity.getClass());
    // Destroying some other activity leaves the reference untouched; clearing and nulling it makes
    // getCurrentActivity return null and hasLiveActivity return false.
    if ((application.currentActivity != null) && (activity.equals(application.currentActivity.get())))
    {
      application.currentActivity.clear();
      application.currentActivity = null;
    }
  }
}
