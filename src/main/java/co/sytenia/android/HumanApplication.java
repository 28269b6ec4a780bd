/*
 * Application class that sets up logging, crash reporting and several SDKs at startup, then
 * registers three activity lifecycle callbacks. It also exposes the current activity, memory
 * diagnostics and a signup redirect to those callbacks. Its collaborator fields are not assigned
 * here; HumanApplication_ injects them before calling this onCreate, and onCreate needs that
 * order. The static instance and resources let code without a Context reach the app once onCreate
 * has run.
 */
package co.sytenia.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.UserEvent;
import co.sytenia.android.logging.CrashlyticsTree;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.signup.SignupActivity_;
import co.sytenia.android.util.Analytics;

import com.crashlytics.android.Crashlytics;
import com.mapbox.mapboxsdk.MapboxAccountManager;

import java.lang.ref.WeakReference;

import logging.tree.Logger;

public class HumanApplication
  extends Application
{
  public static Resources resources;
  public static HumanApplication instance;
  AppEventBus component;
  UserAccountStore userStore;
  BaseTrackerManager authManager;
  Analytics eventTracker;
  ActivityManager activityManager;
  /**
   * Weak so a destroyed activity can still be garbage-collected; ActivityTracker writes it, and
   * getCurrentActivity and hasLiveActivity read it.
   */
  WeakReference<Activity> currentActivity;
  
  /**
   * Handles a UserEvent by copying the logged-in user's id into Crashlytics.
   */
  public void onEvent(UserEvent event)
  {
    Logger.d("Logged in. Storing user");
    updateCrashlyticsUser(event.user);
  }
  
  public void onCreate()
  {
    super.onCreate();
    // The Crashlytics tree is planted first, so every later Logger call during startup reaches it;
    // 6 is the priority Tree.e uses.
    Logger.plant(new CrashlyticsTree(6));
    io.fabric.sdk.android.Fabric.with(getApplicationContext(), new Crashlytics());
    loadCurrentUser();
    resources = getResources();
    // instance is assigned only here, so hasLiveActivity throws NullPointerException if it is
    // called before onCreate reaches this point.
    instance = this;
    com.vendor.android.sdk.core.init.Initializer.init(getApplicationContext());
    // authManager must already have been injected by HumanApplication_, or this call throws.
    authManager.start();
    // Three lifecycle callbacks are registered here, in this order: foreground tracking, security
    // checks, then current-activity tracking.
    registerForegroundTracker();
    registerSecurityCallbacks();
    registerActivityTracker();
    net.danlew.android.joda.JodaTimeAndroid.init(this);
    component.register(this);
    MapboxAccountManager.start(getApplicationContext(), getString(R.string.mapbox_key));
  }
  
  public void onTrimMemory(int level)
  {
    super.onTrimMemory(level);
    // Produces output such as "Trim memory 20: Low: false, T/A: total/avail".
    Logger.v("Trim memory %s: %s", new Object[] { Integer.valueOf(level), getMemoryDescription() });
  }
  
  public void onLowMemory()
  {
    super.onLowMemory();
    Logger.w("Low memory %s", new Object[] { getMemoryDescription() });
  }
  
  /**
   * Returns null both when no activity is tracked and when the tracked one has already been
   * collected.
   */
  public Activity getCurrentActivity()
  {
    if (currentActivity != null) {
      return currentActivity.get();
    }
    return null;
  }
  
  ActivityManager.MemoryInfo getMemoryInfo()
  {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    return memoryInfo;
  }
  
  String getMemoryDescription()
  {
    ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
    // totalMem comes before availMem, both in bytes, e.g. "Low: false, T/A: 2000000000/500000000".
    return String.format("Low: %s, T/A: %s/%s", new Object[] { Boolean.valueOf(memoryInfo.lowMemory), Long.valueOf(memoryInfo.totalMem), Long.valueOf(memoryInfo.availMem) });
  }
  
  void redirectToSignup(Context context)
  {
    // An Activity context and any other context get different launch flags; the Application itself
    // takes the second branch, as onUserCheckError does.
    if ((context instanceof Activity))
    {
      SignupActivity_.intentBuilder(context).flags(67108864).start();
      return;
    }
    Logger.i("Outside of activity context, starting new");
    SignupActivity_.intentBuilder(context).flags(335544320).start();
  }
  
  protected void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    // MultiDex.install must run in attachBaseContext, before onCreate, so classes in secondary dex
    // files can be loaded by the time onCreate runs.
    android.support.multidex.MultiDex.install(this);
  }
  
  static void logMetaDataError(Throwable t)
  {
    Logger.e(t, "Error on setting meta-data", new Object[0]);
  }
  
  protected void loadCurrentUser()
  {
    // Each loaded user passes UserMapper's filter before it reaches updateCrashlyticsUser; load
    // errors are only logged through logMetaDataError.
    userStore.loadAsync().filter(UserMapper.getInstance()).subscribe(CrashlyticsUserAction.create(this), MetaDataErrorAction.getInstance());
  }
  
  protected void updateCrashlyticsUser(User user)
  {
    // Appending "" turns the id into a string whatever its type; a null user throws
    // NullPointerException.
    Crashlytics.setUserIdentifier(user.id + "");
  }
  
  public static boolean hasLiveActivity()
  {
    // True only while a tracked activity still exists and is not finishing.
    return (instance.currentActivity != null) && (instance.currentActivity.get() != null) && (!instance.currentActivity.get().isFinishing());
  }
  
  private void registerForegroundTracker()
  {
    registerActivityLifecycleCallbacks(new ForegroundTracker(this));
  }
  
  private void registerSecurityCallbacks()
  {
    registerActivityLifecycleCallbacks(new SecurityCheckCallbacks(this));
  }
  
  private void registerActivityTracker()
  {
    registerActivityLifecycleCallbacks(new ActivityTracker(this));
  }
}
