/*
 * Runs four trackers for as long as the service is alive: location, motion, activity recognition
 * and inactivity nudges. Each start command first stops the trackers if RESTART_EXTRA is true,
 * then starts them. It returns START_STICKY so the system recreates the service after killing it.
 * An EmptyEvent on the event bus stops the trackers while the service keeps running.
 * ActiveTrackingService_ injects the fields before onCreate registers with the bus, so start and
 * stop go through that subclass's builder.
 */
package co.sytenia.android.tracking.trackers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import logging.tree.Logger;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EmptyEvent;
import co.sytenia.android.nudge.InactivityNudgeScheduler;
import co.sytenia.android.tracking.trackers.activity.ActivityTracker;
import co.sytenia.android.tracking.trackers.location.LocationTracker;
import co.sytenia.android.tracking.trackers.motion.MotionTracker;

public class ActiveTrackingService extends Service {
  public final static String RESTART_EXTRA =
      ActiveTrackingService.class.getSimpleName() + "_restart";

  AppEventBus eventBus;
  LocationTracker fitTracker;
  MotionTracker locationTracker;
  ActivityTracker activityTracker;
  InactivityNudgeScheduler nudgeManager;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Static, so it is shared by every instance; startTrackers sets it, stopTrackers clears it and
   * onEvent reads it.
   */
  public static boolean running;

  public static void start(Context context) {
    // start always sets RESTART_EXTRA, so calling it on a running service stops and then restarts
    // all trackers.
    ActiveTrackingService_.builder(context).extra(RESTART_EXTRA, true).start();
  }

  public static void stop(Context context) {
    ActiveTrackingService_.builder(context).stop();
  }

  public void onEvent(EmptyEvent event) {
    if (running) {
      Logger.i("Stopping trackers on sign-out");
      stopTrackers();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    eventBus.register(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // When the system recreates a sticky service the intent is null, so the trackers are simply
    // started.
    if (intent != null && intent.getBooleanExtra(RESTART_EXTRA, false)) {
      Logger.i("Restart requested. Stopping first");
      stopTrackers();
    }

    startTrackers();

    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    stopTrackers();
    eventBus.unregister(this);
  }

  protected void startTrackers() {
    locationTracker.start();
    fitTracker.start();
    activityTracker.start();
    nudgeManager.start();
    running = true;
  }

  protected void stopTrackers() {
    activityTracker.stop();
    locationTracker.stop();
    fitTracker.stop();
    nudgeManager.stop();
    running = false;
  }
}
