/*
 * Handles push-messaging intents in a short-lived started service. For a received message,
 * dispatchNotification picks a handler by the notification_type extra. Each handler stamps the
 * tracker preferences with the current time through syncTrackerData, posts a notification that
 * opens the map dashboard, or does both. For a registration action, a token from
 * dataStore.register() is saved to the user profile. The collaborator fields are null here, and
 * GcmProcessingService_ must fill them in onCreate before any start command arrives.
 */
package co.sytenia.android.gcm;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import logging.tree.Logger;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.GcmRegistrar;
import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivityBuilder;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivity_;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.Notifications;
import co.sytenia.android.rx.bridge.RxHelper;

import com.annimon.stream.Optional;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GcmProcessingService extends Service {

  /**
   * Set by GcmProcessingService_; like the other three fields, it is null until then.
   */
  BaseTrackerManager trackerService;

  UserRepository profileService;

  GcmRegistrar dataStore;

  PulseRepository preferenceStore;

  @Override
  public final int onStartCommand(final Intent intent, int flags, int startId) {
    try {
      switch (intent.getAction()) {
        case "com.google.android.c2dm.intent.RECEIVE":
          Logger.i("Message received %s ", intent.getDataString());
          dispatchNotification(intent);
          break;
        case "com.google.android.c2dm.intent.REGISTRATION":
          Logger.i("Registration request %s ", intent.getDataString());
          // register() yields the token and flatMap sends it to the profile; success is discarded
          // and failure is only logged. Both scheduler calls use Schedulers.immediate(), so
          // neither moves work to another thread.
          dataStore.register()
              .flatMap(this::updateDeviceToken)
              .subscribeOn(Schedulers.immediate())
              .observeOn(Schedulers.immediate())
              .subscribe(GcmProcessingService::logObject, GcmProcessingService::logRegistrationError);
          break;
        default:
          Logger.e("No handler for action: %s", intent.getAction());
          break;
      }
    } finally {
      // Runs on every path, including a throwing handler, so the wakeful intent is completed and
      // this start is stopped even after an error.
      GcmMessageReceiver.completeWakefulIntent(intent);
      // Stops the service only if startId is the latest start, so a newer overlapping message is
      // not cut off.
      stopSelf(startId);
    }
    return Service.START_NOT_STICKY;
  }

  private Observable<co.sytenia.android.model.User> updateDeviceToken(String token) {
    return profileService.updateProfile(new ProfileUpdate().withDeviceToken(token));
  }

  private static void logObject(Object event) {
    Checks.ignore(event);
  }

  private static void logRegistrationError(Throwable defectMessage) {
    Logger.e(defectMessage, "registration action failed");
  }

  private void dispatchNotification(Intent intent) {
    // A missing extra becomes the empty string, so the switch never gets null and such messages
    // reach handleUnknownMessage.
    String notificationType = Optional.ofNullable(intent.getStringExtra("notification_type"))
        .orElse("");

    switch (notificationType) {
      case "daily_minutes_reached":
        handleMinutesReached(intent);
        break;
      case "raw_data_processed":
        handleRawDataProcessed(intent);
        break;
      case "mode_change_finished":
        handleModeChange(intent);
        break;
      case "pulse_reaction":
        handlePulseReaction(intent);
        break;
      case "generic_message":
        handleGenericMessage(intent);
        break;
      default:
        handleUnknownMessage(intent);
        break;
    }
  }

  /**
   * Uses notification id 2, unlike the 0 used by showNotification, so pulse notifications get
   * their own id.
   */
  protected void handlePulseReaction(Intent intent) {
    Logger.i("Pulse reaction");
    syncTrackerData();
    postNotification(intent, 2, buildDashboardIntent().get());
  }

  protected void handleModeChange(Intent intent) {
    Logger.i("Mode change processed!");
    syncTrackerData();
  }

  protected void handleRawDataProcessed(Intent intent) {
    Logger.i("Raw data processed!");
    syncTrackerData();
  }

  protected void handleMinutesReached(Intent intent) {
    Logger.i("Minutes reached!");
    showNotification(intent);
    syncTrackerData();
  }

  protected void handleUnknownMessage(Intent intent) {
    Logger.w("Unknown message: %s", intent.getDataString());
    syncTrackerData();
  }

  /**
   * The only handler that leaves the tracker preferences untouched.
   */
  protected void handleGenericMessage(Intent intent) {
    showNotification(intent);
  }

  private static TrackerPreferences markRawDataProcessed(TrackerPreferences preferences) {
    return preferences.lastRawDataProcessed(org.joda.time.DateTime.now().getMillis());
  }

  private void syncTrackerData() {
    // Results go to a NoOpSubscriber, so any error from updatePreferences is silently dropped.
    trackerService.updatePreferences(GcmProcessingService::markRawDataProcessed).subscribe(RxHelper.emptySubscriber());
  }

  protected void showNotification(Intent intent) {
    postNotification(intent, 0, buildDashboardIntent().get());
  }

  protected void postNotification(Intent intent, int id, final Intent launchIntent) {
    final String title = intent.getStringExtra("title");
    final String message = intent.getStringExtra("message");
    // Both extras are required; a message with a title but no message extra posts nothing.
    if (title != null && message != null) {
      Notifications.showConfiguredNotification(getApplicationContext(), id,
          (b) -> buildNotification(title, message, launchIntent, b));
    }
  }

  final NotificationCompat.Builder buildNotification(
      String title,
      String message,
      Intent launchIntent,
      NotificationCompat.Builder builder) {
    // Auto-cancel dismisses the notification on tap, BigTextStyle shows the full message when
    // expanded, and the pending intent uses request code 0 with no flags.
    return builder
        .setAutoCancel(true)
        .setContentTitle(title)
        .setContentText(message)
        .setPriority(1)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launchIntent,
            0));
  }

  protected MapDashboardActivityBuilder buildDashboardIntent() {
    // SINGLE_TOP with CLEAR_TOP reuses a running dashboard and clears the activities above it
    // rather than stacking a copy.
    return MapDashboardActivity_.createIntentBuilder(getApplicationContext())
        .flags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
