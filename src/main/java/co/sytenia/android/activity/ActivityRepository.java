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

import rx.Observable;

/**
 * Repository for activity data. Clients can access activities through observables returned by the
 * public methods. Data is cached in a data store. Calls first get whatever data is in the cache and
 * then refresh the data by checking with the API for any new data. In some cases new data is always
 * retrieved so the caller should handle the situation where the Observable emits multiple values.
 */
public class ActivityRepository {
  /** The cache is stale if it has not been refreshed in this time period. */
  private static final org.joda.time.Duration cacheMaxAge = org.joda.time.Duration.standardMinutes(30L);

  /** Flag indicating that the client is performing an update and another should not be queued. */
  private volatile boolean updateInProgress;

  /** The time the cache was last updated. If null, assume the cache has never been populated. */
  private volatile org.joda.time.DateTime lastUpdated;

  /** Hub for distributing activity data to subscribers. */
  private final rx.subjects.PublishSubject<List<Activity>> activitiesSubject = rx.subjects.PublishSubject.create();

  UserAccountStore userStore;
  DatabaseHolder activityStore;
  BaseTrackerManager profileRepository;
  HumanApiClient apiClient;

  // Events
  AppEventBus eventBus;

  /** Registers this repository with the event bus. */
  public void register() {
    eventBus.register(this);
  }

  /** When activity data has been processed, reloads the activities if anyone is subscribed. */
  public void onEvent(EventMarker event) {
    logging.tree.Logger.d("Activity data processed: %s", event);

    // A refresh is forced here and goes to the API, so it is skipped while the subject has no
    // subscribers.
    if (activitiesSubject.hasObservers()) {
      refresh();
    }
  }

  // Public Client Methods

  public Observable<List<Activity>> getActivities() {
    // Starts a non-forced refresh before returning. New results arrive through activitiesSubject
    // after the cached list, so expect several emissions.
    refreshActivities(false);

    return Observable.merge(getCachedActivities(), activitiesSubject)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .filter(ListPayloadMapper.getInstance())
        .doOnError(ActivitiesErrorLogger.getInstance())
        .doOnNext(ListSaver.getInstance());
  }

  static void logActivitiesError(Throwable error) {
    logging.tree.Logger.e(error, "Could not get activities");
  }

  static void logDeliveringActivities(List list) {
    logging.tree.Logger.v("Delivering all activities");
  }

  /** Gets the activities for a particular day. */
  public Observable<List<Activity>> getActivitiesForDay(org.joda.time.LocalDate day) {
    // Same sources as getActivities, narrowed to the given day.
    refreshActivities(false);

    return Observable.merge(getCachedActivities(), activitiesSubject)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .filter(IsEmptyListFunc.instance())
        .map(ActivityDateListMapper.of(day))
        .doOnError(ErrorLogger.getInstance())
        .doOnNext(ActivityListConsumer.of(day));
  }

  static boolean isActivityOnDay(org.joda.time.LocalDate day, Activity activity) {
    return activity.isOnDay(day);
  }

  static List filterActivitiesForDay(org.joda.time.LocalDate day, List list) {
    return (List) com.annimon.stream.Stream.of(list).filter(ActivityRangeFilter.of(day)).collect(com.annimon.stream.Collectors.toList());
  }

  static void logDayError(Throwable error) {
    logging.tree.Logger.e(error, "Could not get activities for day");
  }

  static void logDayDelivery(org.joda.time.LocalDate day, List activities) {
    logging.tree.Logger.v(
        "Delivering %s activities for day: %s",
        activities.size(),
        day.toString());
  }

  /** Gets an individual activity by ID. */
  public Observable<Activity> getActivity(final String activityId) {
    return Observable.create(ActivityFetchAction.of(this, activityId))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * Emits exactly one activity and then completes. An unknown id yields an activity built from a
   * blank record, not an error.
   */
  void emitActivity(String activityId, rx.Subscriber emitter) {
    emitter.onNext(loadActivity(activityId));
    emitter.onCompleted();
  }

  /** Loads location points into activities. */
  public Observable<List<Activity>> addLocationPoints(final List<Activity> activities) {
    Observable obs;
    // Empty input returns an empty list without querying the cache.
    if (Checks.isEmpty(activities)) {
      obs = Observable.just(new ArrayList<Activity>());
    } else {
      logging.tree.Logger.d("Adding location points to %s activities", activities.size());
      obs =
          Observable.create(ActivityListFetchAction.of(this, activities))
              .subscribeOn(rx.schedulers.Schedulers.io());
    }
    return obs;
  }

  void emitLocationPoints(List activities, rx.Subscriber emitter) {
    emitter.onNext(
        com.annimon.stream.Stream.of(activities).map(ActivityDataLoader.of(this)).collect(com.annimon.stream.Collectors.toList()));
    emitter.onCompleted();
  }

  /**
   * Runs one location query per activity.
   */
  Activity attachLocations(Activity act) {
    return act.locations(loadCachedLocations(Collections.singletonList(act)));
  }

  /** Gets all location points associated with a list of activities. */
  public Observable<List<LocationPoint>> getLocationPoints(final List<Activity> activities) {
    Observable<List<LocationPoint>> obs;

    if (Checks.isEmpty(activities)) {
      obs = Observable.just(new ArrayList<LocationPoint>());
    } else {
      obs = Observable.create(SyncListSubscriber.create(this, activities))
              .subscribeOn(rx.schedulers.Schedulers.io());
    }

    return obs;
  }

  void emitCachedLocations(List activities, rx.Subscriber emitter) {
    emitter.onNext(loadCachedLocations(activities));
    emitter.onCompleted();
  }

  /** Gets all location points associated with an existing list of activities. */
  public Observable<List<LocationPoint>> getLocationPointsForAll(Activity... activities) {
    Observable<List<LocationPoint>> obs;

    // A null array gives an empty list. A call with no arguments passes an empty list on, which
    // also ends empty.
    if (activities != null) {
      obs = getLocationPoints(Arrays.asList(activities));
    } else {
      obs = Observable.just(new ArrayList<LocationPoint>());
    }

    return obs;
  }

  /** Gets location points for a single activity. */
  public Observable<List<LocationPoint>> getActivityLocationPoints(final Activity activity) {
    return getLocationPointsForAll(activity)
        .doOnNext(ListDispatchAction.getInstance())
        .filter(ListTransformFunc.getInstance())
        .switchIfEmpty(apiClient.getLocationPoints(activity).doOnNext(ActivityListAction.create(this, activity)))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  static void logCachedLocationCount(List list) {
    logging.tree.Logger.v(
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
  public Observable<Activity> updateActivity(final Activity activity) {
    return apiClient
        .updateActivity(activity)
        .doOnError(UpdateErrorLogger.getInstance())
        .doOnNext(ActivityRedirector.create(this))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  static void logUpdateError(Throwable error) {
    logging.tree.Logger.e("Error updating activity: %s", error);
  }

  /** Deletes a single activity and returns an observable for the deletion result. */
  public Observable<Void> deleteActivity(final Activity activity) {
    return apiClient
        .deleteActivity(activity)
        .doOnError(DeleteErrorLogger.getInstance())
        .doOnCompleted(ActivityRunner.create(this, activity))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  static void logDeleteError(Throwable error) {
    logging.tree.Logger.e(error, "Error deleting activity");
  }

  /**
   * Only the activity record is deleted. Its location records stay in the cache.
   */
  void removeActivityFromCache(Activity activity) {
    activityStore.helper.deleteWhere(ActivityRecord.class, ActivityRecord.activityIdField.eq(activity.id));
    logging.tree.Logger.d("Deleted activity " + activity.id);
  }

  /** Checks whether the cached activities are stale. */
  public Observable<Boolean> checkStale() {
    return profileRepository
        .loadPreferences()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .map(LastProcessedMapper.getInstance())
        .map(DateMapper.create(this))
        .doOnNext(FlagConsumer.getInstance());
  }

  /**
   * Any single clause makes the cache stale. The lastUpdated null test must stay first so the
   * later clauses never build from a null lastUpdated.
   */
  Boolean isStale(org.joda.time.DateTime refreshed) {
    return lastUpdated == null
        || (refreshed != null && refreshed.isAfter(lastUpdated))
        || new org.joda.time.LocalDate().isAfter(new org.joda.time.LocalDate(lastUpdated))
        || new org.joda.time.Duration(new org.joda.time.DateTime(lastUpdated), org.joda.time.DateTime.now())
            .isLongerThan(ActivityRepository.cacheMaxAge);
  }

  static void logStale(Boolean stale) {
    logging.tree.Logger.i("Stale: %s", stale);
  }

  /**
   * Forces a refresh of the cache from the API. If the update is successful, all data consumers
   * are notified.
   */
  public Observable<Boolean> refresh() {
    logging.tree.Logger.d("Reload");
    refreshActivities(true);
    return activitiesSubject.map(ListMapper.getInstance());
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
      logging.tree.Logger.v("Another update is already in progress");
    } else {
      // Set inside this synchronized method so two callers cannot both pass the check.
      updateInProgress = true;

      Observable<List<Activity>> activities =
          checkStale()
              .subscribeOn(rx.schedulers.Schedulers.io())
              .filter(BooleanMapper.create(force))
              .flatMap(FlagMapper.create(this))
              .doOnTerminate(UpdateFinishedAction.create(this)) ;

      // Subscribing starts the work. Values go to activitiesSubject and errors to
      // NetworkErrorHandler.
      activities.subscribe(
          SubjectForwarder.create(activitiesSubject), NetworkErrorHandler.getInstance());
    }
  }

  /**
   * A forced refresh proceeds even when the cache is fresh.
   */
  static Boolean orWithForce(boolean force, Boolean stale) {
    return stale || force;
  }

  Observable fetchAfterCheck(Boolean stale) {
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
  protected Observable<List<Activity>> fetchFromApi() {
    logging.tree.Logger.v("Getting activities from API. Last updated: %s", lastUpdated);

    org.joda.time.LocalDate today = org.joda.time.LocalDate.now();
    // Today is requested on its own. The second request runs from six days back to yesterday, so
    // no day is fetched twice. With today the 10th, it covers the 4th to the 9th.
    org.joda.time.LocalDate weekBefore = today.minusDays(6);
    Observable<List<Activity>> activityObservable =
        Observable.combineLatest(
            apiClient.getActivities(today, today, true),
            apiClient.getActivities(weekBefore, today.minusDays(1), false),
            ListMerger.getInstance())
          .subscribeOn(rx.schedulers.Schedulers.io())
          // Off the request thread: Retrofit interrupts it as its request completes, which would
          // break the blocking cache write.
          .observeOn(rx.schedulers.Schedulers.io())
          .doOnNext(ListDispatcher.create(this))
          .doOnNext(ListUpdater.create(this))
          .doOnError(ErrorForwarder.create(this));

    return activityObservable;
  }

  void markUpdated(List activities) {
    // Resets the cacheMaxAge clock used by isStale.
    lastUpdated = org.joda.time.DateTime.now();
  }

  final void clearLastUpdated(Throwable throwable) {
    // With lastUpdated null, the next isStale returns true, so a failed fetch is retried on the
    // next refresh.
    lastUpdated = null;
  }

  /** Gets the cached activities in a new observable. */
  protected Observable<List<Activity>> getCachedActivities() {
    return userStore
        .loadAsync()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .filter(UserMapper.getInstance())
        .map(ActivitiesForUserFunc.create(this))
        .doOnNext(LogCachedActivitiesAction.instance());
  }

  static Boolean userExists(User user) {
    return user != null;
  }

  static void logCachedActivities(List activities) {
    logging.tree.Logger.v("Returning cached activities: " + activities.size());
  }

  /**
   * NewApi is suppressed because try-with-resources needs API 19 on Android. The cursor is closed
   * even if mapping throws.
   */
  @SuppressLint("NewApi")
  protected List<LocationPoint> loadCachedLocations(List<Activity> activities) {
    logging.tree.Logger.v("Loading cached locations for %s activities", activities.size());
    List locations;

    // One query matches every location record whose activity id is in the list.
    try (com.yahoo.squidb.data.SquidCursor cursor =
        activityStore.helper.query(
            LocationRecord.class,
            com.yahoo.squidb.sql.Query.select(new com.yahoo.squidb.sql.Field[0]).where(
                LocationRecord.activityIdField.in(
                    (Collection) com.annimon.stream.Stream.of(activities)
                        .map(ActivityIdFunc.instance())
                        .collect(com.annimon.stream.Collectors.toList()))))) {
      // This record is refilled for every row and only its converted LocationPoint is kept. Do not
      // hold on to it.
      LocationRecord record = new LocationRecord();

      locations = (List) CursorUtils.toObservable(cursor)
        .map(LocationRecordMapper.create(this, record))
        .collect(com.annimon.stream.Collectors.toList());
    }

    return locations;
  }

  static String getActivityId(Activity activity) {
    return activity.id;
  }

  LocationPoint toLocationPointWithCursor(LocationRecord record, com.yahoo.squidb.data.SquidCursor cursor) {
    record.readPropertiesFromCursor(cursor);
    return toLocationPoint(record);
  }

  /**
   * Same cursor handling as loadCachedLocations.
   */
  @SuppressLint("NewApi")
  protected List<Activity> loadCachedActivities(User user) {
    List activities;

    try (com.yahoo.squidb.data.SquidCursor cursor =
        activityStore.helper.query(
            ActivityRecord.class,
            com.yahoo.squidb.sql.Query.select(new com.yahoo.squidb.sql.Field[0])
                .where(ActivityRecord.userIdField.eq(Integer.valueOf(user.id))))) {
      // Reused for every row like the location record. Only the converted Activity is kept.
      ActivityRecord record = new ActivityRecord();

      activities = (List) CursorUtils.toObservable(cursor)
        .map(ActivityRecordMapper.create(this, record))
        .collect(com.annimon.stream.Collectors.toList());
    }

    return activities;
  }

  Activity toActivityWithCursor(ActivityRecord record, com.yahoo.squidb.data.SquidCursor cursor) {
    record.readPropertiesFromCursor(cursor);
    return toActivity(record);
  }

  /** Caches all of the activities in the list. */
  protected void cacheActivities(List<Activity> activities) {
    logging.tree.Logger.v("Caching activities: %s", activities.size());
    // Activities are written only once a non-null user is emitted. A user load error only logs,
    // and this list is not cached.
    userStore
        .loadAsync()
        .filter(UserExistsFunc.instance())
        // Waits for the write, so subscribers that read the cached locations find them.
        .toBlocking()
        .subscribe(CacheActivitiesForUserAction.create(this, activities), LogUserLoadErrorAction.instance(), LogProfileLoadedAction.instance());
  }

  static Boolean isUserLoaded(User u) {
    return u != null;
  }

  void cacheActivitiesForUser(List activities, User user) {
    saveActivitiesForUser(user, activities);
  }

  static void logUserLoadError(Throwable error) {
    logging.tree.Logger.e(error, "Error loading user: %s", error.getMessage());
  }

  static void logProfileLoaded() {
    logging.tree.Logger.v("Profile loading completed");
  }

  protected void saveActivitiesForUser(User user, List<Activity> activities) {
    logging.tree.Logger.v("Caching activities for user: %s", user.id);

    // The delete and inserts run between beginTransaction() and setTransactionSuccessful(). The
    // latter is reached only if every step succeeded, and endTransaction() always runs.
    activityStore.helper.beginTransaction();
    try {
      // Delete all cached activities and locations
      logging.tree.Logger.v(
          "Deleted: %s",
          activityStore.helper.deleteAll(ActivityRecord.class)
              + activityStore.helper.deleteAll(LocationRecord.class));

      // Create activity records
      com.annimon.stream.Stream.of(activities)
          .map(ToActivityRecordFunc.create(this))
          .forEach(ActivityRecordSaver.of(activityStore.helper));

      // Create the location records of the activities
      com.annimon.stream.Stream.of(activities)
          .filter(ActivityLocationFilter.getInstance())
          .map(ActivityPointMapper.of(this))
          .flatMap(LocationListMapper.getInstance())
          .forEach(LocationRecordSaver.of(activityStore.helper));

      activityStore.helper.setTransactionSuccessful();
    } finally {
      activityStore.helper.endTransaction();
    }
  }

  protected void updateCachedActivity(Activity activity) {
    logging.tree.Logger.v("Updating activity in cache: %s", activity);

    // Replaces the record by delete then insert. Cached locations for the activity are left as
    // they are.
    activityStore.helper.beginTransaction();
    try {
      logging.tree.Logger.v(
          "Deleted: %s",
          activityStore.helper.deleteWhere(
              ActivityRecord.class, ActivityRecord.activityIdField.eq(activity.id)));
      activityStore.helper.persist(toRecord(activity));

      activityStore.helper.setTransactionSuccessful();
    } finally {
      activityStore.helper.endTransaction();
    }
  }

  protected void saveLocationPoints(Activity activity, List<LocationPoint> pts) {
    logging.tree.Logger.v("Updating %s location points in cache for activity %s", pts.size(), activity.id);

    // Only this activity's location records are replaced. Other activities keep their points.
    activityStore.helper.beginTransaction();
    try {
      // Replace the activity's location records
      activityStore.helper.deleteWhere(LocationRecord.class, LocationRecord.activityIdField.eq(activity.id));
      com.annimon.stream.Stream.of(toLocationRecordsFor(activity, pts))
          .forEach(LocationRecordWriter.of(activityStore.helper));

      activityStore.helper.setTransactionSuccessful();
    } finally {
      activityStore.helper.endTransaction();
    }
  }

  /** Loads a single activity from the cache. */
  protected Activity loadActivity(final String activityId) {
    // Reads only the first matching row. The cursor is closed before conversion.
    com.yahoo.squidb.data.SquidCursor fetched =
        activityStore.helper.query(
            ActivityRecord.class,
            com.yahoo.squidb.sql.Query.select(new com.yahoo.squidb.sql.Field[0])
                .where(ActivityRecord.activityIdField.eq(activityId)));
    ActivityRecord record = new ActivityRecord();
    if (fetched.moveToFirst()) record.readPropertiesFromCursor(fetched);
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
                BigDecimal.valueOf(record.getStart(), 3)
                    .setScale(3, RoundingMode.FLOOR))
            .end(
                BigDecimal.valueOf(record.getEnd(), 3)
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
    return (List) com.annimon.stream.Stream.of(locations).map(LocationPointProcessor.of(this, activity)).collect(com.annimon.stream.Collectors.toList());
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
            BigDecimal.valueOf(record.getTimestamp(), 3)
                .setScale(3, RoundingMode.FLOOR))
        .latitude(record.getLatitude())
        .longitude(record.getLongitude())
        .horizontalAccuracy(record.getHorizontalAccuracy())
        .altitude(record.getAltitude());
  }
}
