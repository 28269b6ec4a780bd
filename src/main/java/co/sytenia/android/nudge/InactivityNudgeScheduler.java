/*
 * Decides when to nudge an inactive user. While the user is not active it arms a wake-up alarm
 * threshold minutes ahead. When the alarm fires, it posts a notification only between 9:00 and
 * 19:00, only with no do-not-disturb time still pending, and only if today's activity is under 90
 * minutes, then re-arms. start subscribes to motion-state events and preference changes, and stop
 * undoes both and cancels the alarm. The alarm PendingIntent doubles as state: isAlarmSet reports
 * whether it exists.
 */
package co.sytenia.android.nudge;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.ProfileRepository;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.ActivityState;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivity_;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.Notifications;
import co.sytenia.android.util.Tuple;

import java.io.Serializable;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Subscription;

public class InactivityNudgeScheduler {
    Context context;
    AlarmManager alarmManager;
    ProfileRepository profileStore;
    AppEventBus motionMonitor;
    BaseTrackerManager dataStore;

    private NudgeSettings settings;
    private Subscription subscription;

    /**
     * Arms an alarm right away, so a user who is idle at start is nudged after one threshold even
     * before any motion event.
     */
    public void start() {
        Logger.d("Start");
        motionMonitor.register(this);

        subscription = dataStore
                .observePreferences()
                .doOnNext(InactivityNudgeScheduler::logFreshPreferences)
                .filter(Checks::isNotNull)
                .map(this::toSettings)
                .subscribe(this::onSettingsUpdate);

        setAlarm(loadSettings());
    }

    private static void logFreshPreferences(TrackerPreferences p) {
        Logger.v("Fresh preferences: %s", p);
    }

    public void stop() {
        Logger.d("Stop");

        if (motionMonitor.isRegistered(this)) {
            motionMonitor.unregister(this);
        }

        if ((subscription != null) && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = null;
        cancelAlarm();
    }

    @SuppressWarnings("unused")
    public void onEvent(ActivityState state) {
        Logger.v("New Motion state event %s", state);

        // Activity clears both the pending alarm and any shown nudge. Inactivity arms an alarm
        // only if none exists, so repeated inactive events do not push the deadline later.
        if (state.active) {
            cancelAlarm();
            cancelNotification();
        } else if (!isAlarmSet()) {
            setAlarm(loadSettings());
        }
    }

    /**
     * Cancelling first drops the fired PendingIntent, then setAlarm arms the next one. While the
     * user stays inactive, the check repeats every threshold minutes; a threshold of 0 leaves
     * nothing armed.
     */
    public void onAlarm() {
        Logger.d("onAlarm");
        cancelAlarm();
        final NudgeSettings settings = loadSettings();
        maybeNotify(settings);
        setAlarm(settings);
    }

    protected void onSettingsUpdate(NudgeSettings s) {
        Logger.d("On settings update: %s", s);

        // there wasnt a threshold set before so an alarm may not be set
        final boolean maybeSetAlarm = (settings == null) || (settings.threshold == 0);
        settings = s;

        // Example: previous threshold 0, new 30, no alarm armed → the second branch arms one.
        // Previous 15, new 30, no alarm because the user is active → nothing happens, and onEvent
        // arms it later.
        if (isAlarmSet()) {
            Logger.v("Replacing alarm");
            setAlarm(s);
        } else if (maybeSetAlarm && s.threshold > 0) {
            Logger.v("Setting alarm to: %s", s.threshold);
            setAlarm(s);
        } else {
            Logger.v("No alarm to replace");
        }
    }

    protected void cancelAlarm() {
        // FLAG_NO_CREATE yields null when no matching PendingIntent exists, leaving nothing to
        // cancel.
        final PendingIntent alarmIntent = createAlarmPendingIntent(false);

        Logger.v("Canceling alarm %s", alarmIntent);

        if (alarmIntent != null) {
            alarmManager.cancel(alarmIntent);

            // Cancelling the PendingIntent too removes it from the system, which makes isAlarmSet
            // report false afterwards.
            alarmIntent.cancel();
        }
    }

    protected void cancelNotification() {
        Logger.v("cancelNotification");
        Notifications.cancelNotification(context, 1);
    }

    protected void setAlarm(NudgeSettings settings) {
        Logger.v("setAlarm. Settings %s, alarm set %s", settings, isAlarmSet());

        // threshold == 0 -> disabled
        if (settings.threshold > 0) {
            Logger.v("Scheduling alarm");

            // Wall-clock millis; e.g. threshold 45 at 10:00 gives 10:45. The same action and
            // request code mean a new alarm replaces the earlier one rather than adding another.
            long nextAlarm = DateTime.now(DateTimeZone.UTC).plusMinutes(settings.threshold).getMillis();
            final PendingIntent alarmIntent = createAlarmPendingIntent(true);
            // From API 23, setAndAllowWhileIdle lets the alarm fire during Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.v("Setting alarm allow while idle");
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, alarmIntent);
            } else {
                Logger.v("Setting alarm legacy");
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarm, alarmIntent);
            }
        } else {
            Logger.v("Not scheduling alarm");
            // A threshold of zero or below disables nudges, so any armed alarm is removed.
            cancelAlarm();
        }
    }

    protected void maybeNotify(NudgeSettings settings) {
        // Checks run in order: waking hours, then a future do-not-disturb timestamp, then the
        // profile. Any failed check skips the notification.
        if (!isWithinWakingHours()) {
            Logger.v("Not firing notification, sleepy time time");

        } else if (settings.doNotDisturbTimestamp != null &&
                settings.doNotDisturbTimestamp > DateTime.now().getMillis()) {
            Logger.v("Not firing notification, DND until: %s", settings.doNotDisturbTimestamp);

        } else {
            // Blocks the caller until the query finishes, with the work on the io scheduler. If
            // the profile is null or not low-activity, first() finds no item and signals an error,
            // which logProfileError logs.
            profileStore.getCachedProfile()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .filter(Checks::isNotNull)
                    .filter(InactivityNudgeScheduler::hasLowActivity)
                    .first()
                    .toBlocking()
                    .subscribe(this::onProfileLoaded, InactivityNudgeScheduler::logProfileError);

        }
    }

    private static Boolean hasLowActivity(Profile p) {
        // activeToday is compared in seconds: below 5400 (90 minutes) counts as low, and missing
        // stats count as not low.
        return p.stats != null && p.stats.activeToday < TimeUnit.MINUTES.toSeconds(90);
    }

    private void onProfileLoaded(Profile profile) {
        showNotification();
    }

    private static void logProfileError(Throwable throwable) {
        Logger.e(throwable, "Could not load profile");
    }

    protected void showNotification() {
        Logger.v("Firing notification");

        final String[] texts = context.getResources().getStringArray(R.array.inactivity_nudge_notifications);
        final String text = texts[new Random().nextInt(texts.length)];

        // Setup NotificationCompat builder
        NotificationCompat.Builder builder = Notifications.buildNotification(context,
                context.getString(R.string.app_name),
                text);

        builder.setPriority(2);

        // Tapping opens the dashboard, reusing an existing instance and clearing activities above
        // it.
        final Intent intent = MapDashboardActivity_.createIntentBuilder(context)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .get();

        builder.setContentIntent(PendingIntent.getActivity(this.context, 0, intent, 0));

        final PendingIntent snoozePendingIntent = createSnoozePendingIntent();
        builder.addAction(R.drawable.ic_snooze_black_18dp, context.getString(R.string.nudge_snooze), snoozePendingIntent);

        // Posted under id 1, the same id that cancelNotification and the service's snooze handling
        // remove.
        final Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // disappear after it is selected in the shade

        // Show the notification
        Notifications.showNotification(context, 1, notification);
    }

    protected PendingIntent createSnoozePendingIntent() {
        // Its action differs from the alarm intent's, so the two PendingIntents never match even
        // though both use request code 0.
        final Intent intent = new Intent(context, InactivityNudgeReceiver_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("co.sytenia.android.inactivity_snooze");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @SafeVarargs
    protected final PendingIntent createAlarmPendingIntent(boolean createIfNotExists, Tuple<String, Serializable>... extras) {
        final Intent alarmIntent = new Intent(context, InactivityNudgeReceiver_.class);
        alarmIntent.setAction("co.sytenia.android.inactivity_alarm");

        // Extras do not affect PendingIntent matching; with FLAG_UPDATE_CURRENT they replace those
        // of an existing one.
        if (extras != null && extras.length > 0) {
            com.annimon.stream.Stream.of(extras).forEach(extra -> putExtra(alarmIntent, extra));
        }

        // true builds or updates the PendingIntent; false only looks one up and yields null when
        // none exists.
        int flags = createIfNotExists ? PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_NO_CREATE;

        return PendingIntent.getBroadcast(context, 0, alarmIntent, flags);
    }

    static void putExtra(Intent intent, Tuple extra) {
        intent.putExtra((String) extra.key, (Serializable) extra.val);
    }

    protected boolean isAlarmSet() {
        // Stays true after the alarm fires until cancelAlarm runs.
        return createAlarmPendingIntent(false) != null;
    }

    final void setSettings(NudgeSettings settings) {
        this.settings = settings;
    }

    protected NudgeSettings loadSettings() {
        // Returns the cached settings. Otherwise it blocks for the first stored preferences and
        // caches the result, so later calls skip the load.
        return settings != null ? settings : dataStore
                .loadPreferences()
                .map(this::toSettings)
                .doOnNext(this::setSettings)
                .toBlocking()
                .first();
    }

    protected boolean isWithinWakingHours() {
        final DateTime now = DateTime.now();
        // Device-local hours 9 through 18 count as waking; e.g. 18:59 passes and 19:00 does not.
        return now.getHourOfDay() >= 9 && now.getHourOfDay() < 19;
    }

    protected NudgeSettings toSettings(TrackerPreferences p) {
        return new NudgeSettings(this, p.inactivityThreshold, p.inactivityDoNotDisturbTimestamp);
    }
}
