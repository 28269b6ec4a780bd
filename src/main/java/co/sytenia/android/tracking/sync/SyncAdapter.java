/*
 * Runs the background sync. onPerformSync requires a stored user, available Google Play services
 * and a Google sign-in. It then picks a time window from the stored TrackerPreferences and gathers
 * the fit, location, detected-activity and motion points in that window into one PublishData. That
 * data is published, postponed or dropped as an empty frame. Publishing or dropping deletes local
 * rows up to the window end and advances the completed-sync marker, so the next run starts where
 * this one ended, while postponing records only a postponed timestamp. Any time left between the
 * window end and now triggers a follow-up sync request.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.data.preferences.TrackerManager;
import co.sytenia.android.data.preferences.TrackerStore;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.google.availability.AvailabilityChecker;
import co.sytenia.android.google.fit.FitSubscriptionCheck;
import co.sytenia.android.google.signin.LoginStateChecker;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.rest.human.HumanApiClient_;
import co.sytenia.android.rest.human.types.ActivityDataPoint;
import co.sytenia.android.rest.human.types.LocationDataPoint;
import co.sytenia.android.rest.human.types.MotionDataPoint;
import co.sytenia.android.rest.human.types.PublishData;
import co.sytenia.android.rx.bridge.RxHelper;
import co.sytenia.android.tracking.datastores.activity.ActivityStore;
import co.sytenia.android.tracking.datastores.activity.DatabaseHolder;
import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;
import co.sytenia.android.tracking.datastores.googlefit.FitContract;
import co.sytenia.android.tracking.datastores.googlefit.SelectionBuilder;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseHolder;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseManager;
import co.sytenia.android.tracking.datastores.location.LocationRecord;
import co.sytenia.android.tracking.datastores.motion.MotionDatabaseHolder;
import co.sytenia.android.tracking.datastores.motion.MotionDatabaseManager;
import co.sytenia.android.tracking.datastores.motion.MotionRecord;
import co.sytenia.android.util.CursorUtils;

import logging.tree.Logger;

import com.google.common.base.Optional;
import com.yahoo.squidb.sql.Query;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

/**
 * SyncAdapter implementation for syncing motion tracking data with Human Api.
 */
class SyncAdapter extends AbstractThreadedSyncAdapter {

    // Don't sync for more than MAX_WINDOW_MILLIS at one go, except when resuming postponed syncs.
    public static final long MAX_WINDOW_MILLIS = MILLISECONDS.convert(2, HOURS);

    // Sync anyway even if idle, if sufficient time has passed since the last successful sync.
    public static final long MAX_POSTPONE_MILLIS = MILLISECONDS.convert(12, HOURS);

    /**
     * The constructor looks up these collaborators from the Context; they are non-final and
     * package-visible.
     */
    HumanApiClient apiClient;
    TrackerStore preferencesStore;
    MotionDatabaseHolder motionStore;
    LocationDatabaseHolder locationStore;
    UserAccountStore userStore;
    UserRepository humanPublisher;
    DatabaseHolder activityStore;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        apiClient = HumanApiClient_.getInstance_(context);
        preferencesStore = TrackerManager.getInstance(context);
        motionStore = MotionDatabaseManager.getInstance(context);
        locationStore = LocationDatabaseManager.getInstance(context);
        userStore = UserAccountManager.getInstance(context);
        humanPublisher = AppServices.redirectToSignup(context);
        activityStore = ActivityStore.getInstance(context);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, final ContentProviderClient provider, final SyncResult syncResult) {
        Logger.i("Beginning network synchronization");

        // With no stored user the method returns without touching syncResult, so no error or entry
        // count is reported for this run.
        User userProvider = userStore.read();
        if (userProvider == null) {
            Logger.i("Cannot sync, Human authentication/authorization not setup yet");
        } else {

            // availability
            AvailabilityChecker googleAvailability = AvailabilityChecker.forContext(getContext());
            // Each early return here and below leaves the stored preferences and local rows
            // unchanged, so the same window is tried on the next sync.
            if (!googleAvailability.isAvailable()) {
                Logger.i("Cannot sync, Google services not available");
                googleAvailability.promptIfUnavailable();
                return;
            }

            //  ensure user is signed in
            LoginStateChecker loginState = LoginStateChecker.create(getContext());
            if (!loginState.isSignedIn()) {
                Logger.i("Cannot sync, Google services not signed in");
                // The sign-in check call runs only when HumanApplication.hasLiveActivity() is
                // false.
                if (!HumanApplication.hasLiveActivity()) {
                    loginState.isSignInRequired();
                }
                return;
            }

            Logger.i("user is signed in to google");


            // load prefs
            TrackerPreferences preferences = Optional.fromNullable(preferencesStore.read()).or(new TrackerPreferences());
            Logger.i("Last completed sync: %s, last postponed: %s (was last postponed: %s)", preferences.lastCompletedSyncTimestamp, preferences.lastPostponedSyncTimestamp, preferences.wasLastSyncPostponed());
            // Now is captured once so that the window end, the overdue check and the backlog check
            // all use the same instant.
            DateTime now = DateTime.now();

            // compute sync window start/end
            long syncFromMillis = computeSyncStart(now, preferences);
            long syncToMillis = computeSyncEnd(now, preferences, syncFromMillis);
            Logger.i("Syncing from %s to %s", new DateTime(syncFromMillis),  new DateTime(syncToMillis));

            // collect data from all relevant stores
            PublishData data;
            // A collection failure sets databaseError and returns before any cleanup or timestamp
            // change, so the whole window is collected again next time.
            try {
                data = collectData(preferences, userProvider, syncFromMillis, syncToMillis);
            } catch (Exception e) {
                Logger.e(e, "Error collection data");
                syncResult.databaseError = true;
                return;
            }

            // publish only if there is active or moving activity, or idle activity that is overdue
            if (!data.hasActiveOrMovingActivityData() && (!data.hasActivityData() || now.getMillis() - syncFromMillis < MAX_POSTPONE_MILLIS)) {
                if (!data.hasActivityData()) {
                    // if we're performing an empty sync due to no user activity, delete record points from the frame / advance window
                    Logger.i("No activities in this sync frame. Deleting...");
                    // Location and motion rows in this frame are also deleted here without being
                    // published, because only activity data decides the branch.
                    cleanupSyncedRecords(syncFromMillis, syncToMillis);
                    // Scheduling on Schedulers.immediate() runs the preference update on the sync
                    // thread during subscribe.
                    preferencesStore.transform(CompletedTimestampSetterAlt.of(syncToMillis))
                            .subscribeOn(rx.schedulers.Schedulers.immediate())
                            .subscribe(RxHelper.emptySubscriber());
                } else {
                    // we'll postpone (don't delete/advance yet)
                    Logger.i("No active activities to sync. Postponing...");
                    // Only the postponed timestamp is stored; lastCompleted and the rows stay, so
                    // the next run starts from the same point and computeSyncEnd extends the end
                    // to at most the postponed timestamp plus MAX_WINDOW_MILLIS.
                    preferencesStore.transform(PostponedTimestampSetter.of(syncToMillis))
                            .subscribeOn(rx.schedulers.Schedulers.immediate())
                            .subscribe(RxHelper.emptySubscriber());
                }

            } else {
                // publish
                syncResult.stats.numEntries = data.getDataPointCount();
                Logger.i("Pushing %s items to Human Api", syncResult.stats.numEntries);

                String maybeResult;
                try {
                    // The call refreshes the user, switches to the publish Observable through
                    // PublishCallback and blocks this thread until the first emitted value. An
                    // error, a stream that completes empty, or no value within 2 minutes throws an
                    // exception into the catch.
                    maybeResult = (String) humanPublisher.refreshUser().flatMap(PublishCallback.create(this, data))
                            .timeout(2, MINUTES).toBlocking().first();
                } catch (Exception e) {
                    // Returning here skips cleanup and the marker update, so the same records are
                    // sent again on the next sync.
                    Logger.e(e, "Publish failed");
                    syncResult.stats.numIoExceptions++;
                    return;
                }

                // cleanup after sync, remove synced records.
                Logger.i("Cleaning up after sync. Result: %s", maybeResult);
                // Records are deleted before the completed marker advances. If the marker update
                // does not happen, the next window repeats over rows that are already gone rather
                // than leaving rows that were sent but not deleted.
                cleanupSyncedRecords(syncFromMillis, syncToMillis);

                // advance the marker for the last sync timestamp
                preferencesStore.transform(CompletedTimestampSetter.of(syncToMillis))
                        .subscribeOn(rx.schedulers.Schedulers.immediate())
                        .subscribe(RxHelper.emptySubscriber());
                Logger.i("Pushed %s items to Human Api", syncResult.stats.numEntries);
            }

            // do we need to catch up with the moving window... resync right away if the backlog is over a minute
            // also if we have an in-progress foreground job, keep processing
            Duration syncBackLog = new Duration(syncToMillis, now.getMillis());
            // The && binds tighter than ||, so the live-activity test applies only together with a
            // positive backlog.
            if (syncBackLog.getStandardSeconds() > 60 || HumanApplication.hasLiveActivity() && syncBackLog.getMillis() > 0) {
                Logger.i("Scheduling an immediate follow up sync for the remainder.. Backlog: %s, foreground: %s", syncBackLog.toPeriod(), HumanApplication.hasLiveActivity());
                SyncHelper.requestImmediateSync(getContext());
            } else if (syncBackLog.getMillis() > 0) {
                Logger.i("Scheduling an eventual follow up sync for the remainder.. Backlog: %s", syncBackLog.toPeriod());
                SyncHelper.requestEventualSync(getContext());
            } else {
                Logger.i("Done");
                // don't request another sync
            }

        }
    }

    /**
     * The collected data is passed straight to apiClient.publish, and its Observable is what the
     * blocking chain in onPerformSync waits on.
     */
    rx.Observable<String> toPublishObservable(PublishData data, User user) {
        return apiClient.publish(data);
    }


    /**
     * These static helpers let the setter classes update preferences without holding a
     * SyncAdapter.
     */
    static TrackerPreferences withLastCompletedSync(long lastCompletedSync, TrackerPreferences prefs) {
        return prefs.withLastCompleted(lastCompletedSync);
    }


    static TrackerPreferences withLastCompletedSyncRecord(long lastCompletedSync, TrackerPreferences prefs) {
        return prefs.withLastCompleted(lastCompletedSync);
    }

    static TrackerPreferences withLastPostponedSync(long lastPostponedSync, TrackerPreferences prefs) {
        return prefs.withLastPostponed(lastPostponedSync);
    }

    /**
     * Without a completed sync, the start falls back to local midnight of the current day in the
     * default time zone. Example: a first run at 15:20 starts at 00:00 the same day.
     */
    protected long computeSyncStart(DateTime now, TrackerPreferences preferences) {
        return Optional.fromNullable(preferences.lastCompletedSyncTimestamp)
                .or(now.withTimeAtStartOfDay().getMillis());
    }

    /**
     * Example without a postponement: start 08:00 and now 13:00 is a 5 h span, more than 2 h, so
     * the end is 10:00. Example with one: postponed at 11:00, start 08:00 and now 14:00 gives
     * min(13:00, 14:00) = 13:00, a 5 h window. That can exceed MAX_WINDOW_MILLIS because the cap
     * counts from the postponed timestamp, not from the start.
     */
    protected long computeSyncEnd(DateTime now, TrackerPreferences preferences, long syncFromMillis) {
        Optional<Long> lastPostponedSyncTimestamp = Optional.fromNullable(preferences.lastPostponedSyncTimestamp);
        long syncToMillis = now.getMillis();
        if (preferences.wasLastSyncPostponed()) {
            // if last sync was postponed, continue where we left off, but no further than MAX_WINDOW_MILLIS in either case
            syncToMillis = Math.min(lastPostponedSyncTimestamp.get() + MAX_WINDOW_MILLIS, syncToMillis);
            Logger.i("Resuming postponed sync up to: %s (%s min)", new DateTime(syncToMillis), MINUTES.convert(syncToMillis - syncFromMillis, MILLISECONDS));
        } else if ((syncToMillis - syncFromMillis) > MAX_WINDOW_MILLIS) {
            // limit sync range to the first MAX_WINDOW_MILLIS
            Logger.i("Limiting sync window from %s min to %s min:", MINUTES.convert(syncToMillis - syncFromMillis, MILLISECONDS), MINUTES.convert(MAX_WINDOW_MILLIS, MILLISECONDS));
            syncToMillis = syncFromMillis + MAX_WINDOW_MILLIS;
        }
        return syncToMillis;
    }

    /**
     * Any exception from a store query propagates to onPerformSync, which flags a database error;
     * points already added to the PublishData are then discarded.
     */
    protected PublishData collectData(TrackerPreferences prefs, User user, Long syncFromMillis, Long syncToMillis) {
        PublishData data = new PublishData(user.id);


        // add Gfit data if subscribed
        if (FitSubscriptionCheck.isSubscribed(getContext())) {
            Logger.i("Syncing google fit data");
            addFitLocationData(data, syncFromMillis, syncToMillis);
            addFitActivityData(data, syncFromMillis, syncToMillis);
        }

        // add data from the location, activity and motion stores
        Logger.i("Syncing active tracking data");
        addLocationData(data, syncFromMillis, syncToMillis);
        addDetectedActivityData(data, syncFromMillis, syncToMillis);
        addMotionData(data, syncFromMillis, syncToMillis);

        return data;
    }

    @SuppressLint("NewApi")
    protected void addFitActivityData(PublishData data, Long syncFromMillis, Long syncToMillis) {
        Logger.i("Trying to fetch fit activity data");
        // The fit provider filters by this selection string built from the window bounds; how the
        // bounds compare is decided by SelectionBuilder.
        String selection = new SelectionBuilder()
                .setStartTime(syncFromMillis)
                .setEndTime(syncToMillis)
                .toSelection();
        // Try-with-resources closes the cursor even when mapping throws.
        try (Cursor cursor = getContext().getContentResolver().query(FitContract.activitiesUri, null, selection, null, null)) {
            List<ActivityDataPoint> activityPoints = CursorUtils.toObservable(cursor).map(ActivityCursorMapper.instance()).collect(com.annimon.stream.Collectors.toList());
            Logger.i("Found %s fit activity data points", activityPoints.size());
            // Empty results are not added, so PublishData gets a source entry only when that
            // source has points.
            if (activityPoints.size() > 0) {
                data.addActivityData(PublishData.GOOGLE_FIT_SOURCE, activityPoints);
            }
        }
    }

    static ActivityDataPoint fitActivityPoint(Cursor c) {
        // Passing a null projection to the query means these positional reads depend on the
        // provider's default column order.
        return new ActivityDataPoint(c.getLong(0), c.getInt(1), c.getFloat(2));
    }

    @SuppressLint("NewApi")
    protected void addFitLocationData(PublishData data, Long syncFromMillis, Long syncToMillis) {
        Logger.i("Trying to fetch fit location data");
        String selection = new SelectionBuilder()
                .setStartTime(syncFromMillis)
                .setEndTime(syncToMillis)
                .toSelection();
        try (Cursor cursor = getContext().getContentResolver().query(FitContract.locationUpdatesUri, null, selection, null, null)) {
            List<LocationDataPoint> locationPoints = CursorUtils.toObservable(cursor).map(LocationCursorMapper.instance()).collect(com.annimon.stream.Collectors.toList());
            Logger.i("Found %s fit location data points", locationPoints.size());
            if (locationPoints.size() > 0) {
                data.addLocationData(PublishData.GOOGLE_FIT_SOURCE, locationPoints);
            }
        }
    }

    static LocationDataPoint fitLocationPoint(Cursor c) {
        return new LocationDataPoint(c.getLong(0), c.getDouble(1), c.getDouble(2), c.getDouble(3), c.getDouble(4));
    }

    @SuppressLint("NewApi")
    protected void addMotionData(PublishData data, Long syncFromMillis, Long syncToMillis) {

        Logger.i("Trying to fetch motion data");
        // SQL BETWEEN includes both ends, so a row stamped exactly at the previous window end
        // matches here too, unless cleanup already deleted it with lte.
        com.yahoo.squidb.data.SquidCursor cursor = motionStore.database.query(MotionRecord.class, Query.select().from(MotionRecord.TABLE)
                .where(MotionRecord.TIMESTAMP.between(syncFromMillis, syncToMillis)));
        try (com.yahoo.squidb.data.SquidCursor db = cursor) {
            List<MotionDataPoint> motionPoints = CursorUtils.toObservable(db).map(MotionRecordMapper.instance()).collect(com.annimon.stream.Collectors.toList());
            Logger.i("Found %s motion data points", motionPoints.size());
            if (motionPoints.size() > 0) {
                data.addMotionData(PublishData.PLAIN_SOURCE, motionPoints);
            }
        }
    }

    static MotionDataPoint motionDataPoint(com.yahoo.squidb.data.SquidCursor<?> c) {
        return new MotionDataPoint(c.get(MotionRecord.TIMESTAMP), c.get(MotionRecord.X), c.get(MotionRecord.Y), c.get(MotionRecord.Z));
    }

    @SuppressLint("NewApi")
    protected void addLocationData(PublishData data, Long syncFromMillis, Long syncToMillis) {
        // locations
        Logger.i("Trying to fetch location data");
        com.yahoo.squidb.data.SquidCursor cursor = locationStore.database.query(LocationRecord.class, Query
                .select()
                .from(LocationRecord.TABLE)
                .where(LocationRecord.TIMESTAMP.between(syncFromMillis, syncToMillis)));

        try (com.yahoo.squidb.data.SquidCursor db = cursor) {
            List<LocationDataPoint> locationPoints = CursorUtils.toObservable(db).map(LocationRecordMapper.instance()).collect(com.annimon.stream.Collectors.toList());
            Logger.i("Found %s location data points", locationPoints.size());
            if (locationPoints.size() > 0) {
                data.addLocationData(PublishData.GOOGLE_FUSED_LOCATION_MANAGER_SOURCE, locationPoints);
            }
        }
    }

    static LocationDataPoint locationDataPoint(com.yahoo.squidb.data.SquidCursor<?> c) {
        // The sixth constructor argument is always passed as null here, while the other values
        // come from the record columns.
        return new LocationDataPoint(c.get(LocationRecord.TIMESTAMP), c.get(LocationRecord.LATITUDE), c.get(LocationRecord.LONGITUDE), c.get(LocationRecord.ACCURACY), c.get(LocationRecord.ALTITUDE), null, c.get(LocationRecord.SPEED), c.get(LocationRecord.COURSE));
    }


    @SuppressLint("NewApi")
    protected void addDetectedActivityData(PublishData data, Long syncFromMillis, Long syncToMillis) {
        // detected activities
        Logger.i("Trying to fetch location data");
        // The query targets the detected-activity table, although the log line above repeats the
        // location message.
        com.yahoo.squidb.data.SquidCursor cursor = activityStore.database.query(DetectedActivityRecord.class, Query
                .select()
                .from(DetectedActivityRecord.tableInfo)
                .where(DetectedActivityRecord.timestampField.between(syncFromMillis, syncToMillis)));

        try (com.yahoo.squidb.data.SquidCursor db = cursor) {
            List<ActivityDataPoint> activityPoints = CursorUtils.toObservable(db).map(DetectedActivityMapper.instance()).collect(com.annimon.stream.Collectors.toList());
            Logger.i("Found %s detected activities", activityPoints.size());
            if (activityPoints.size() > 0) {
                data.addActivityData(PublishData.ACTIVITY_RECOGNITION_SOURCE, activityPoints);
            }
        }
    }

    static ActivityDataPoint detectedActivityPoint(com.yahoo.squidb.data.SquidCursor<?> c) {
        return new ActivityDataPoint(c.get(DetectedActivityRecord.timestampField), c.get(DetectedActivityRecord.typeField), c.get(DetectedActivityRecord.confidenceField));
    }


    /**
     * All three stores delete every row at or before syncToMillis, including any row older than
     * syncFromMillis; syncFromMillis is not used. An exception stops the later deletes and is only
     * logged, and the caller still advances the completed marker.
     */
    protected void cleanupSyncedRecords(long syncFromMillis, long syncToMillis) {
        try {
            deleteMotionRecords(syncToMillis);
            deleteDetectedActivityRecords(syncToMillis);
            deleteLocationRecords(syncToMillis);
        } catch (Exception e) {
            Logger.e(e, "Cleanup failed: %s", e.getMessage());
        }
    }

    private void deleteLocationRecords(long syncToMillis) {
        // SquidDatabase.delete returns the number of removed rows, and that count is what gets
        // logged.
        Logger.i("Deleted %s location records", locationStore.database.delete(com.yahoo.squidb.sql.Delete.from(LocationRecord.TABLE)
                .where(
                        LocationRecord.TIMESTAMP.lte(syncToMillis)
                )));
    }

    private void deleteDetectedActivityRecords(long syncToMillis) {
        Logger.i("Deleted %s detected activity records", activityStore.database.delete(com.yahoo.squidb.sql.Delete.from(DetectedActivityRecord.tableInfo)
                .where(
                        DetectedActivityRecord.timestampField.lte(syncToMillis)
                )));
    }

    protected void deleteMotionRecords(Long syncToMillis) {
        Logger.i("Deleted %s motion records", motionStore.database.delete(com.yahoo.squidb.sql.Delete.from(MotionRecord.TABLE)
                .where(
                        MotionRecord.TIMESTAMP.lte(syncToMillis)
                )));
    }
}
