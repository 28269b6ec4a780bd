/*
 * Follows activity-recognition results, posts changes of the detected activity on the app event
 * bus and saves each result's probable activities to a database. start builds one RxJava chain in
 * which availability values set the started flag and true values open an activity-updates stream.
 * Results that are STILL after a STILL result are dropped, and the rest are stored as the last
 * result and handled. While the state is not still, a 15-minute watchdog runs and posts a still
 * state unless a new handled result restarts or cancels it. State lives in TrackerState, and stop
 * and onError tear down both subscriptions.
 */
package co.sytenia.android.tracking.trackers.activity;

import android.content.Context;

import logging.tree.Logger;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ActivityState;
import co.sytenia.android.google.activity.ActivityUpdatesObservable;
import co.sytenia.android.google.availability.AvailabilityChecker;
import co.sytenia.android.google.availability.AvailabilityObservable;
import co.sytenia.android.tracking.datastores.activity.DatabaseHolder;
import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;

import com.annimon.stream.Stream;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class ActivityTracker {

  AppEventBus eventBus;
  DatabaseHolder recordStore;

  Context context;
  private Subscription activitySubscription, watchdogSubscription;
  private TrackerState state = TrackerState.create();

  public void start() {
    // started is set by availability values flowing through the chain, not by this method.
    if (state.started) {
      Logger.d("Already started");
      return;
    }

    AvailabilityChecker availabilityChecker = AvailabilityChecker.forContext(context);
    if (!availabilityChecker.isAvailable()) {
      Logger.i("Google services not available");
      availabilityChecker.promptIfUnavailable();
      return;
    }

    Logger.i("Starting");

    // Prevents building a second chain while the current subscription is live.
    if (activitySubscription == null || activitySubscription.isUnsubscribed()) {
      Logger.v("Setting up activity update subscription");
      // The started flag takes every availability value, false included, before PassThroughFunc
      // lets only true ones open the updates stream; LastResultSetter runs after the change
      // filter, so each comparison uses the previous kept result.
      activitySubscription = AvailabilityObservable.create(context)
          .doOnNext(SetActiveActionFactory.of(this))
          .filter(PassThroughFunc.instance())
          .flatMap(WatchdogTimerFunc.of(this))
          .filter(ActivityChangeFilter.of(this))
          .doOnNext(LastResultSetter.of(this))
          .subscribe(ActivityResultHandler.of(this), TrackerErrorHandler.of(this));
    }
  }

  void setStarted(Boolean started) {
    state.started = started;
  }

  static Boolean identity(Boolean b) {
    return b;
  }

  Observable<ActivityRecognitionResult> watchdogTimer(Boolean available) {
    // The availability value is ignored; every call opens a new activity-updates stream.
    return ActivityUpdatesObservable.create(context, 0);
  }

  Boolean isActivityChanged(ActivityRecognitionResult result) {
    // Example: a STILL result after a STILL last result gives false and is dropped; if either is
    // not STILL, or no result was kept yet, it passes.
    return state.lastResult == null ||
        DetectedActivity.STILL != state.lastResult.getMostProbableActivity().getType() ||
        DetectedActivity.STILL != result.getMostProbableActivity().getType();
  }

  void setLastResult(ActivityRecognitionResult result) {
    state.lastResult = result;
  }

  void onActivityResult(ActivityRecognitionResult result) {
    ActivityState currentState = ActivityState.fromResult(result);
    // Only a state different from the last handled one is posted; every result is saved either
    // way.
    if (!currentState.equals(state.lastEvent)) {
      Logger.v("CHANGE!. prev: %s, now: %s", state.lastEvent, currentState);
      eventBus.post(currentState);
    } else {
      Logger.v("No change. prev: %s, now: %s", state.lastEvent, currentState);
    }

    saveResult(result);
    // Updated after the comparison, so the next result is compared against this state.
    state.lastEvent = currentState;

    // A non-still state restarts the watchdog; a still state cancels it, since a still state needs
    // no timeout.
    if (!currentState.isStill()) {
      startWatchdog();
    } else {
      stopWatchdog();
    }
  }

  /**
   * An error ends the chain, and stop() clears started so a later start can build a new chain.
   */
  final void onError(Throwable t) {
    Logger.e(t, "Error: %s", t.getMessage());
    stop();
  }

  public void stop() {
    Logger.i("Stopping");

    if (activitySubscription != null && !activitySubscription.isUnsubscribed()) {
      activitySubscription.unsubscribe();
    }

    // Cancelling the watchdog here keeps a timeout from posting a still state after the tracker
    // has stopped.
    stopWatchdog();

    state.started = false;
  }

  protected void startWatchdog() {
    // Cancels any running timer first, so each non-still result restarts the full 15 minutes
    // instead of stacking timers.
    stopWatchdog();
    Logger.v("Watchdog - starting: %s", state.lastEvent);
    watchdogSubscription = Observable.timer(15L, TimeUnit.MINUTES)
        .subscribeOn(rx.schedulers.Schedulers.newThread())
        .observeOn(rx.schedulers.Schedulers.io())
        .subscribe(WatchdogExpiredAction.of(this));
  }

  void onWatchdogTimeout(Long tick) {
    Logger.i("Watchdog - Time's up. Stopping");
    // Only posts a still state; lastEvent and the activity subscription stay as they were.
    eventBus.post(ActivityState.still());
  }

  protected void stopWatchdog() {
    Logger.v("Watchdog - stopping: %s", state.lastEvent);
    if (watchdogSubscription != null && !watchdogSubscription.isUnsubscribed()) {
      watchdogSubscription.unsubscribe();
    }

    // Cleared so startWatchdog and stop see no timer left over.
    watchdogSubscription = null;
  }

  protected void saveResult(ActivityRecognitionResult result) {
    // One transaction per result, so its records commit together; an exception leaves it unmarked
    // and endTransaction rolls it back.
    recordStore.database.beginTransaction();
    try {
      Stream.of(result.getProbableActivities())
          .map(DetectedActivityMapper.of(result))
          .forEach(SaveRecordAction.of(recordStore.database));
      recordStore.database.setTransactionSuccessful();
    } finally {
      // In finally so it runs even when a save throws; setTransactionSuccessful() is reached only
      // after every record is saved.
      recordStore.database.endTransaction();
    }
  }

  /**
   * Each record pairs the result's wall-clock and elapsed-realtime times with one activity's type
   * and confidence, so a result with three probable activities gives three records sharing both
   * times.
   */
  static DetectedActivityRecord toRecord(ActivityRecognitionResult result, DetectedActivity activity) {
    return new DetectedActivityRecord()
        .setTimestamp(result.getTime())
        .setElapsedTime(result.getElapsedRealtimeMillis())
        .setType(activity.getType())
        .setConfidence(activity.getConfidence());
  }

  /**
   * Returns the live state object that the tracker keeps updating.
   */
  public TrackerState getState() {
    return state;
  }
}
