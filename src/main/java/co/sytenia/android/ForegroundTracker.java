/*
 * A start that brings the app to the foreground records an APP_FOREGROUND event, and the move to
 * the background flushes the event tracker held by HumanApplication.
 */
package co.sytenia.android;

import android.app.Activity;

import co.sytenia.android.util.LifecycleCallbacks;

import logging.tree.Logger;

// Counts started and stopped activities to tell when the app enters the foreground or background
class ForegroundTracker
  extends LifecycleCallbacks
{
  final HumanApplication application;
  private int startedCount;
  private int stoppedCount;
  
  ForegroundTracker(HumanApplication application)
  {
    this.application = application;
  }
  
  public void onActivityStarted(Activity activity)
  {
    startedCount += 1;
    // Only the first start after a reset fires: A starts (count 1) and then B starts (count 2),
    // which gives one foreground event.
    if (startedCount == 1) {
      notifyForeground();
    }
  }
  
  public void onActivityStopped(Activity activity)
  {
    stoppedCount += 1;
    // Both counts reset once every started activity has stopped: 2 starts and 1 stop does nothing,
    // then a second stop makes 2 equal 2, so background fires and the next start counts as 1
    // again.
    if (startedCount == stoppedCount)
    {
      startedCount = (this.stoppedCount = 0);
      notifyBackground();
    }
  }
  
  private void notifyForeground()
  {
    Logger.d("App foreground");
    application.eventTracker.trackEvent("APP_FOREGROUND");
  }
  
  private void notifyBackground()
  {
    Logger.d("App background");
    application.eventTracker.flush();
  }
}
