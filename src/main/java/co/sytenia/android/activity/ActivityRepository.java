package co.sytenia.android.activity;

import android.annotation.SuppressLint;

import co.sytenia.android.data.activity.ActivityRecord;
import co.sytenia.android.data.activity.DatabaseHolder;
import co.sytenia.android.data.activity.LocationRecord;
import co.sytenia.android.data.preferences.UserAccountStore;
import co.sytenia.android.events.AppEventBus;
import co.sytenia.android.events.payloads.EventMarker;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.CursorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.c_2;

/**
 * Repository for activity data. Clients can access activities through observables returned by the
 * public methods. Data is cached in a data store. Calls first get whatever data is in the cache and
 * then refresh the data by checking with the API for any new data. In some cases new data is always
 * retrieved so the caller should handle the situation where the Observable emits multiple values.
 */
public class ActivityRepository {
  /** The cache is stale if it has not been refreshed in this time period. */
  private static final org.joda.time.l cacheMaxAge = org.joda.time.l.a(30L);

  /** Flag indicating that the client is performing an update and another should not be queued. */
  private boolean updateInProgress;

  /** The time the cache was last updated. If null, assume the cache has never been populated. */
  private org.joda.time.b_2 lastUpdated;

  /** Hub for distributing activity data to subscribers. */
  private final rx.h.c<List<Activity>> activitiesSubject = rx.h.c.j();

  UserAccountStore userStore;
  DatabaseHolder activityStore;
  BaseTrackerManager profileRepository;
  HumanApiClient apiClient;

  // Events
  AppEventBus eventBus;

  /** Registers this repository with the event bus. */
  public void register() {
    eventBus.a(this);
  }

  /** When activity data has been processed, reloads the activities if anyone is subscribed. */
  public void onEvent(EventMarker event) {
    b.a.a_2.b("Activity data processed: %s", event);

    // A refresh is forced here and goes to the API, so it is skipped while the subject has no
    // subscribers.
    if (activitiesSubject.k()) {
      refresh();
    }
  }

  // Public Client Methods

  public c_2<List<Activity>> getActivities() {
    // Starts a non-forced refresh before returning. New results arrive through activitiesSubject
    // after the cached list, so expect several emissions.
    refreshActivities(false);

    return c_2.b(getCachedActivities(), activitiesSubject)
        .b(rx.g.i.e())
        .b(ListPayloadMapper.getInstance())
        .a(ErrorLogger3.getInstance())
        .b(ListSaver.getInstance());
  }

  static void logActivitiesError(Throwable error) {
    b.a.a_2.c(error, "Could not get activities");
  }

  static void logDeliveringActivities(List list) {
    b.a.a_2.a("Delivering all activities");
  }

  /** Gets the activities for a particular day. */
  public c_2<List<Activity>> getActivitiesForDay(org.joda.time.r day) {
    // Same sources as getActivities, narrowed to the given day.
    refreshActivities(false);

    return c_2.b(getCachedActivities(), activitiesSubject)
        .b(rx.g.i.e())
        .b(IsEmptyListFunc.instance())
        .d(ActivityDateListMapper.of(day))
        .a(ErrorLogger.getInstance())
        .b(ActivityListConsumer.of(day));
  }

  static boolean isActivityOnDay(org.joda.time.r day, Activity activity) {
    return activity.isOnDay(day);
  }

  static List filterActivitiesForDay(org.joda.time.r day, List list) {
    return (List) com.b.a.p.a(list).a(ActivityRangeFilter.of(day)).a(com.b.a.b_2.a());
  }

  static void logDayError(Throwable error) {
    b.a.a_2.c(error, "Could not get activities for day");
  }

  static void logDayDelivery(org.joda.time.r day, List activities) {
    b.a.a_2.a(
        "Delivering %s activities for day: %s",
        activities.size(),
        day.toString());
  }

  /** Gets an individual activity by ID. */
  public c_2<Activity> getActivity(final String activityId) {
    return c_2.a(ActivityFetchAction.of(this, activityId))
        .b(rx.g.i.e());
  }

  /**
   * Emits exactly one activity and then completes. An unknown id yields an activity built from a
   * blank record, not an error.
   */
  void emitActivity(String activityId, rx.x emitter) {
    emitter.a(loadActivity(activityId));
    emitter.a();
  }

  /** Loads location points into activities. */
  public c_2<List<Activity>> addLocationPoints(final List<Activity> activities) {
    c_2 obs;
    // Empty input returns an empty list without querying the cache.
    if (Checks.isEmpty(activities)) {
      obs = c_2.b(new ArrayList<Activity>());
    } else {
      b.a.a_2.b("Adding location points to %s activities", activities.size());
      obs =
          c_2.a(ActivityListFetchAction.of(this, activities))
              .b(rx.g.i.e());
    }
    return obs;
  }

  void emitLocationPoints(List activities, rx.x emitter) {
    emitter.a(
        com.b.a.p.a(activities).a(ActivityDataLoader.of(this)).a(com.b.a.b_2.a()));
    emitter.a();
  }

  /**
   * Runs one location query per activity.
   */
  Activity attachLocations(Activity act) {
    return act.locations(loadCachedLocations(Collections.singletonList(act)));
  }

  /** Gets all location points associated with a list of activities. */
  public c_2<List<LocationPoint>> getLocationPoints(final List<Activity> activities) {
    c_2<List<LocationPoint>> obs;

    if (Checks.isEmpty(activities)) {
      obs = c_2.b(new ArrayList<LocationPoint>());
    } else {
      obs = c_2.a(SyncListSubscriber.create(this, activities))
              .b(rx.g.i.e());
    }

    return obs;
  }

  void emitCachedLocations(List activities, rx.x emitter) {
    emitter.a(loadCachedLocations(activities));
    emitter.a();
  }

  /** Gets all location points associated with an existing list of activities. */
  public c_2<List<LocationPoint>> getLocationPointsForAll(Activity... activities) {
    c_2<List<LocationPoint>> obs;

    // A null array gives an empty list. A call with no arguments passes an empty list on, which
    // also ends empty.
    if (activities != null) {
      obs = getLocationPoints(Arrays.asList(activities));
    } else {
      obs = c_2.b(new ArrayList<LocationPoint>());
    }

    return obs;
  }

  /** Gets location points for a single activity. */
  public c_2<List<LocationPoint>> getActivityLocationPoints(final Activity activity) {
    return getLocationPointsForAll()
        .b(ListDispatchAction.getInstance())
        .b(ListTransformFunc.getInstance())
        .d(apiClient.getLocationPoints(activity).b(ActivityListAction.create(this, activity)))
        .b(rx.g.i.e());
  }

  static void logCachedLocationCount(List list) {
    b.a.a_2.a(
        "Found %s location points in cache",
        list != null ? list.size() : "<none>");
  }

  /**
   * Replaces the activity's cached points with the fetched ones. Nothing is emitted here.
   */
  void emitAndCacheLocations(Activity activity, List locationPoints) {
    // Cache the location points
    saveLocationPoints(activity, locationPoints);
  }

  /** Updates an activity on the server. */
  public c_2<Activity> updateActivity(final Activity activity) {
    return apiClient
        .updateActivity(activity)
        .a(ErrorLogger2.instance())
        .b(ActivityRedirector.create(this))
        .b(rx.g.i.e());
  }

  static void logUpdateError(Throwable error) {
    b.a.a_2.e("Error updating activity: %s", error);
  }

  /** Deletes a single activity and returns an observable for the deletion result. */
  public c_2<Void> deleteActivity(final Activity activity) {
    return apiClient
        .deleteActivity(activity)
        .a(ErrorHandler2.getInstance())
        .a(ActivityRunner.create(this, activity))
        .b(rx.g.i.e());
  }

  static void logDeleteError(Throwable error) {
    b.a.a_2.c(error, "Error deleting activity");
  }

  /**
   * Only the activity record is deleted. Its location records stay in the cache.
   */
  void removeActivityFromCache(Activity activity) {
    activityStore.helper.a(ActivityRecord.class, ActivityRecord.activityIdField.a(activity.id));
    b.a.a_2.b("Deleted activity " + activity.id);
  }

  /** Checks whether the cached activities are stale. */
  public c_2<Boolean> checkStale() {
    return profileRepository
        .b()
        .b(rx.g.i.e())
        .d(LastProcessedMapper.getInstance())
        .d(DateMapper.create(this))
        .b(FlagConsumer.getInstance());
  }

  /**
   * Any single clause makes the cache stale. The lastUpdated null test must stay first so the
   * later clauses never build from a null lastUpdated.
   */
  Boolean isStale(org.joda.time.b_2 refreshed) {
    return lastUpdated == null
        || (refreshed != null && refreshed.c(lastUpdated))
        || new org.joda.time.r().b(new org.joda.time.r(refreshed))
        || new org.joda.time.l(new org.joda.time.b_2(lastUpdated), org.joda.time.b_2.a())
            .b(ActivityRepository.cacheMaxAge);
  }

  static void logStale(Boolean stale) {
    b.a.a_2.c("Stale: %s", stale);
  }

  /**
   * Forces a refresh of the cache from the API. If the update is successful, all data consumers
   * are notified.
   */
  public c_2<Boolean> refresh() {
    b.a.a_2.b("Reload");
    refreshActivities(true);
    return activitiesSubject.d(ListMapper.getInstance());
  }

  static Boolean alwaysTrue(List list) {
    return true;
  }

  /**
   * Refresh the data from the API based on specific parameters.
   */
  protected synchronized void refreshActivities(final boolean force) {
    // The flag is cleared only by markUpdateFinished. If that never runs, every later refresh,
    // forced or not, is skipped.
    if (updateInProgress) {
      b.a.a_2.a("Another update is already in progress");
    } else {
      // Set inside this synchronized method so two callers cannot both pass the check.
      updateInProgress = true;

      c_2<List<Activity>> activities =
          checkStale()
              .b(rx.g.i.e())
              .b(BooleanMapper.create(force))
              .c(FlagMapper.create(this))
              .b(RefreshAction2.create(this)) ;

      // Subscribing starts the work. Values go to activitiesSubject and errors to
      // NetworkErrorHandler.
      activities.a(
          SubjectForwarder.create(activitiesSubject), NetworkErrorHandler.getInstance());
    }
  }

  /**
   * A forced refresh proceeds even when the cache is fresh.
   */
  static Boolean orWithForce(boolean force, Boolean stale) {
    return stale || force;
  }

  c_2 fetchAfterCheck(Boolean stale) {
    return fetchFromApi();
  }

  final void markUpdateFinished() {
    updateInProgress = false;
  }

  static void ignoreValue(Object x) {
    Checks.ignore(x);
  }

  /**
   * Fetches activities from the API: today's activities combined with those of the six days
   * before.
   */
  protected c_2<List<Activity>> fetchFromApi() {
    b.a.a_2.a("Getting activities from API. Last updated: %s", lastUpdated);

    org.joda.time.r today = org.joda.time.r.a();
    // Today is requested on its own. The second request runs from six days back to yesterday, so
    // no day is fetched twice. With today the 10th, it covers the 4th to the 9th.
    org.joda.time.r weekBefore = today.c(6);
    c_2<List<Activity>> activityObservable =
        c_2.a(
            apiClient.getActivities(today, today, true),
            apiClient.getActivities(weekBefore, today.c(1), false),
            ListMerger.getInstance())
          .b(rx.g.i.e())
          .b(ListDispatcher.create(this))
          .b(ListUpdater.create(this))
          .a(ErrorForwarder.create(this));

    return activityObservable;
  }

  void markUpdated(List activities) {
    // Resets the cacheMaxAge clock used by isStale.
    lastUpdated = org.joda.time.b_2.a();
  }

  final void clearLastUpdated(Throwable throwable) {
    // With lastUpdated null, the next isStale returns true, so a failed fetch is retried on the
    // next refresh.
    lastUpdated = null;
  }

  /** Gets the cached activities in a new observable. */
  protected c_2<List<Activity>> getCachedActivities() {
    return userStore
        .b()
        .b(rx.g.i.e())
        .b(UserMapper.getInstance())
        .d(ActivitiesForUserFunc.create(this))
        .b(LogCachedActivitiesAction.instance());
  }

  static Boolean userExists(User user) {
    return user != null;
  }

  static void logCachedActivities(List activities) {
    b.a.a_2.a("Returning cached activities: " + activities.size());
  }

  /**
   * NewApi is suppressed because try-with-resources needs API 19 on Android. The cursor is closed
   * even if mapping throws.
   */
  @SuppressLint("NewApi")
  protected List<LocationPoint> loadCachedLocations(List<Activity> activities) {
    b.a.a_2.a("Loading cached locations for %s activities", activities.size());
    List locations;

    // One query matches every location record whose activity id is in the list.
    try (com.yahoo.squidb.data.h cursor =
        activityStore.helper.a(
            LocationRecord.class,
            com.yahoo.squidb.a.y.a(new com.yahoo.squidb.a.i[0]).a(
                LocationRecord.activityIdField.a(
                    (Collection) com.b.a.p.a(activities)
                        .a(ActivityIdFunc.instance())
                        .a(com.b.a.b_2.a()))))) {
      // This record is refilled for every row and only its converted LocationPoint is kept. Do not
      // hold on to it.
      LocationRecord record = new LocationRecord();

      locations = (List) CursorUtils.toObservable(cursor)
        .a(LocationRecordMapper.create(this, record))
        .a(com.b.a.b_2.a());
    }

    return locations;
  }

  static String getActivityId(Activity activity) {
    return activity.id;
  }

  LocationPoint toLocationPointWithCursor(LocationRecord record, com.yahoo.squidb.data.h cursor) {
    record.a(cursor);
    return toLocationPoint(record);
  }

  /**
   * Same cursor handling as loadCachedLocations.
   */
  @SuppressLint("NewApi")
  protected List<Activity> loadCachedActivities(User user) {
    List activities;

    try (com.yahoo.squidb.data.h cursor =
        activityStore.helper.a(
            ActivityRecord.class,
            com.yahoo.squidb.a.y.a(new com.yahoo.squidb.a.i[0])
                .a(ActivityRecord.userIdField.a(Integer.valueOf(user.id))))) {
      // Reused for every row like the location record. Only the converted Activity is kept.
      ActivityRecord record = new ActivityRecord();

      activities = (List) CursorUtils.toObservable(cursor)
        .a(ActivityRecordMapper.create(this, record))
        .a(com.b.a.b_2.a());
    }

    return activities;
  }

  Activity toActivityWithCursor(ActivityRecord record, com.yahoo.squidb.data.h cursor) {
    record.a(cursor);
    return toActivity(record);
  }

  /** Caches all of the activities in the list. */
  protected void cacheActivities(List<Activity> activities) {
    b.a.a_2.a("Caching activities: %s", activities.size());
    // Activities are written only once a non-null user is emitted. A user load error only logs,
    // and this list is not cached.
    userStore
        .b()
        .b(UserExistsFunc.instance())
        .a(CacheActivitiesForUserAction.create(this, activities), LogUserLoadErrorAction.instance(), LogProfileLoadedAction.instance());
  }

  static Boolean isUserLoaded(User u) {
    return u != null;
  }

  void cacheActivitiesForUser(List activities, User user) {
    saveActivitiesForUser(user, activities);
  }

  static void logUserLoadError(Throwable error) {
    b.a.a_2.c(error, "Error loading user: %s", error.getMessage());
  }

  static void logProfileLoaded() {
    b.a.a_2.a("Profile loading completed");
  }

  protected void saveActivitiesForUser(User user, List<Activity> activities) {
    b.a.a_2.a("Caching activities for user: %s", user.id);

    // The delete and inserts run between k() and l(). l() is reached only if every step succeeded,
    // and n() always runs.
    activityStore.helper.k();
    try {
      // Delete all cached activities and locations
      b.a.a_2.a(
          "Deleted: %s",
          activityStore.helper.c(ActivityRecord.class)
              + activityStore.helper.c(LocationRecord.class));

      // Create activity records
      com.b.a.p.a(activities)
          .a(ToActivityRecordFunc.create(this))
          .a(ActivityRecordSaver.of(activityStore.helper));

      // Create the location records of the activities
      com.b.a.p.a(activities)
          .a(ActivityLocationFilter.getInstance())
          .a(ActivityPointMapper.of(this))
          .b(LocationListMapper.getInstance())
          .a(LocationRecordSaver.of(activityStore.helper));

      activityStore.helper.l();
    } finally {
      activityStore.helper.n();
    }
  }

  protected void updateCachedActivity(Activity activity) {
    b.a.a_2.a("Updating activity in cache: %s", activity);

    // Replaces the record by delete then insert. Cached locations for the activity are left as
    // they are.
    activityStore.helper.k();
    try {
      b.a.a_2.a(
          "Deleted: %s",
          activityStore.helper.a(
              ActivityRecord.class, ActivityRecord.activityIdField.a(activity.id)));
      activityStore.helper.a(toRecord(activity));

      activityStore.helper.l();
    } finally {
      activityStore.helper.n();
    }
  }

  protected void saveLocationPoints(Activity activity, List<LocationPoint> pts) {
    b.a.a_2.a("Updating %s location points in cache for activity %s", pts.size(), activity.id);

    // Only this activity's location records are replaced. Other activities keep their points.
    activityStore.helper.k();
    try {
      // Replace the activity's location records
      activityStore.helper.a(LocationRecord.class, LocationRecord.activityIdField.a(activity.id));
      com.b.a.p.a(toLocationRecordsFor(activity, pts))
          .a(LocationRecordWriter.of(activityStore.helper));

      activityStore.helper.l();
    } finally {
      activityStore.helper.n();
    }
  }

  /** Loads a single activity from the cache. */
  protected Activity loadActivity(final String activityId) {
    // Reads only the first matching row. The cursor is closed before conversion.
    com.yahoo.squidb.data.h fetched =
        activityStore.helper.a(
            ActivityRecord.class,
            com.yahoo.squidb.a.y.a(new com.yahoo.squidb.a.i[0])
                .a(ActivityRecord.activityIdField.a(activityId)));
    ActivityRecord record = new ActivityRecord();
    if (fetched.moveToFirst()) record.a(fetched);
    fetched.close();

    return toActivity(record);
  }

  /**
   * Transforms an Activity object model representing a JSON payload into a database-compatible
   * format.
   */
  protected ActivityRecord toRecord(Activity obj) {
    // Times are stored as whole milliseconds. A start of 12.3456 s becomes Math.round(12345.6) =
    // 12346.
    ActivityRecord record =
        new ActivityRecord()
            .setActivityId(obj.id)
            .setUserId(obj.userId)
            .setType(obj.type)
            .setTimezone(obj.timezone)
            .setStart(Math.round(obj.start.doubleValue() * 1000))
            .setEnd(Math.round(obj.end.doubleValue() * 1000))
            .setDurationM(obj.durationM)
            .setDurationS(obj.durationS)
            .setDistanceM(obj.distanceM)
            .setAverageSpeed(obj.averageSpeed)
            .setMaxSpeed(obj.maxSpeed)
            .setMce(obj.mce)
            .setSignificant(obj.significant)
            .setIsPublic(obj.isPublic)
            .setShareHash(obj.shareHash)
            .setCentroidLatitude(obj.centroidLatitude)
            .setCentroidLongitude(obj.centroidLongitude);
    return record;
  }

  /** Converts from the database format to an Activity object, discarding related locations. */
  protected Activity toActivity(ActivityRecord record) {
    // Reverses toRecord by dividing by 1000 and keeping three decimals, so sub-millisecond digits
    // from the API do not survive a round trip.
    Activity activity =
        new Activity()
            .id(record.getActivityId())
            .userId(record.getUserId())
            .type(record.getType())
            .timezone(record.getTimezone())
            .start(
                new BigDecimal((double) record.getStart() / 1000d)
                    .setScale(3, RoundingMode.FLOOR))
            .end(
                new BigDecimal((double) record.getEnd() / 1000d)
                    .setScale(3, RoundingMode.FLOOR))
            .durationM(record.getDurationM())
            .durationS(record.getDurationS())
            .distanceM(record.getDistanceM())
            .averageSpeed(record.getAverageSpeed())
            .maxSpeed(record.getMaxSpeed())
            .mce(record.getMce())
            .significant(record.getSignificant())
            .isPublic(record.getIsPublic())
            .shareHash(record.getShareHash())
            .centroidLatitude(record.getCentroidLatitude())
            .centroidLongitude(record.getCentroidLongitude());
    return activity;
  }

  /** Converts a list of 'value object' Location records into database records. */
  protected List<LocationRecord> toLocationRecords(Activity activity) {
    return toLocationRecordsFor(activity, activity.locations);
  }

  /** Converts a list of 'value object' Location records into database records. */
  protected List<LocationRecord> toLocationRecordsFor(Activity activity, List<LocationPoint> locations) {
    return (List) com.b.a.p.a(locations).a(LocationPointProcessor.of(this, activity)).a(com.b.a.b_2.a());
  }

  /** Converts a location point of an activity into a database-ready format. */
  LocationRecord toLocationRecordFor(Activity activity, LocationPoint location) {
    // The activity id links points to their activity. The per-activity deletes and the IN query
    // rely on it.
    LocationRecord record = toLocationRecord(location);
    return record.setActivityId(activity.id);
  }

  public LocationRecord toLocationRecord(LocationPoint location) {
    LocationRecord record =
        new LocationRecord()
            .setTimestamp(Math.round(location.getTimestamp().doubleValue() * 1000))
            .setLatitude(location.getLatitude())
            .setLongitude(location.getLongitude());

    // Accuracy and altitude are written only when the point has them. Otherwise the record fields
    // stay unset.
    if (location.hasHorizontalAccuracy()) {
      record.setHorizontalAccuracy(location.getHorizontalAccuracy());
    }
    if (location.hasAltitude()) record.setAltitude(location.getAltitude());

    return record;
  }

  /** Converts a Location from a database record to a model object. */
  public LocationPoint toLocationPoint(LocationRecord record) {
    // Same millisecond-to-seconds conversion as toActivity, with three decimals.
    return new LocationPoint()
        .timestamp(
            new BigDecimal((double) record.getTimestamp() / 1000d)
                .setScale(3, RoundingMode.FLOOR))
        .latitude(record.getLatitude())
        .longitude(record.getLongitude())
        .horizontalAccuracy(record.getHorizontalAccuracy())
        .altitude(record.getAltitude());
  }
}
