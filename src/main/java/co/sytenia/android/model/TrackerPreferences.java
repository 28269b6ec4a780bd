/*
 * Per-device tracker settings: sync timestamps, a do-not-disturb time, the time raw data was last
 * processed, an inactivity threshold, an enabled flag and a tracking mode. The mutators change
 * this instance and return it for chaining. Every field is a primitive, a Long or an enum
 * constant, so the copy constructor yields a copy that shares no mutable state. The sync queries
 * choose between the postponed and completed timestamps through wasLastSyncPostponed, so a
 * postponement at or after the last completion is reported as the last sync.
 */
package co.sytenia.android.model;

import java.io.Serializable;

import org.joda.time.DateTime;

public class TrackerPreferences implements Copyable<TrackerPreferences>, Serializable {

  /**
   * The same value at which cycleInactivityThreshold wraps back to 0.
   */
  public static final int DEFAULT_INACTIVITY_NUDGE = 120;
  public Long lastCompletedSyncTimestamp;
  public Long lastPostponedSyncTimestamp;
  public Long inactivityDoNotDisturbTimestamp;
  public Long lastRawDataProcessedTimestamp;
  public int inactivityThreshold = DEFAULT_INACTIVITY_NUDGE;
  public boolean trackingEnabled;
  public TrackingMode trackingMode = TrackingMode.ACTIVE;

  /**
   * Sets the same values as the field initializers; trackingEnabled stays false and every
   * timestamp stays null.
   */
  public static TrackerPreferences initial() {
    final TrackerPreferences trackerPreferences = new TrackerPreferences();
    trackerPreferences.trackingMode = TrackingMode.ACTIVE;
    trackerPreferences.inactivityThreshold = DEFAULT_INACTIVITY_NUDGE;
    return trackerPreferences;
  }

  /**
   * default constructor
   */
  public TrackerPreferences() {}

  /**
   * copy from.
   */
  public TrackerPreferences(TrackerPreferences other) {
    this.lastCompletedSyncTimestamp = other.lastCompletedSyncTimestamp;
    this.lastPostponedSyncTimestamp = other.lastPostponedSyncTimestamp;
    this.inactivityDoNotDisturbTimestamp = other.inactivityDoNotDisturbTimestamp;
    this.lastRawDataProcessedTimestamp = other.lastRawDataProcessedTimestamp;
    this.inactivityThreshold = other.inactivityThreshold;
    this.trackingEnabled = other.trackingEnabled;
    this.trackingMode = other.trackingMode;
  }

  @Override public TrackerPreferences copy() {
    return new TrackerPreferences(this);
  }

  public Long lastSyncTimeStamp() {
    // Returns the more recent of the two timestamps as decided by wasLastSyncPostponed, or null
    // when neither is set.
    return wasLastSyncPostponed() ? lastPostponedSyncTimestamp : lastCompletedSyncTimestamp;
  }

  public DateTime lastSyncDateTime() {
    final Long lastSyncTime = lastSyncTimeStamp();
    return (lastSyncTime != null) ? new DateTime(lastSyncTime) : null;
  }


  public DateTime lastCompletedSyncDateTime() {
    return (lastCompletedSyncTimestamp != null) ? new DateTime(lastCompletedSyncTimestamp) : null;
  }

  public DateTime lastRawDataProcessed() {
    return (lastRawDataProcessedTimestamp != null) ? new DateTime(lastRawDataProcessedTimestamp) : null;
  }

  public boolean hasAttemptedSync() {
    return lastSyncTimeStamp() != null;
  }

  /**
   * Moves to the next mode through TrackingMode.next, wrapping from ACTIVE back to PASSIVE.
   */
  public TrackerPreferences cycleTrackingMode() {
    this.trackingMode = TrackingMode.next(this.trackingMode);
    return this;
  }

  public TrackerPreferences trackingMode(TrackingMode trackingMode) {
    this.trackingMode = trackingMode;
    return this;
  }

  public TrackerPreferences toggleTracking() {
    this.trackingEnabled = !trackingEnabled;
    return this;
  }


  public TrackerPreferences trackingEnabled(boolean enabled) {
    this.trackingEnabled = enabled;
    return this;
  }

  public TrackerPreferences lastRawDataProcessed(long lastRawDataProcessedTimestamp) {
    this.lastRawDataProcessedTimestamp = lastRawDataProcessedTimestamp;
    return this;
  }

  public boolean wasLastSyncPostponed() {
    // When a timestamp is missing, the sync counts as postponed only if a postponed time exists:
    // postponed set and completed null gives true, and postponed null gives false even if both are
    // null.
    if (lastPostponedSyncTimestamp == null || lastCompletedSyncTimestamp == null) {
      return lastPostponedSyncTimestamp != null;
    }

    // Equal timestamps count as postponed; lastSyncTimeStamp then returns the same value either
    // way.
    return lastPostponedSyncTimestamp >= lastCompletedSyncTimestamp;
  }

  public TrackerPreferences withLastCompleted(long timestamp) {
    this.lastCompletedSyncTimestamp = timestamp;
    return this;
  }

  public TrackerPreferences withLastPostponed(long timestamp) {
    this.lastPostponedSyncTimestamp = timestamp;
    return this;
  }

  public TrackerPreferences withDoNotDisturb(Long timestamp) {
    this.inactivityDoNotDisturbTimestamp = timestamp;
    return this;
  }

  public TrackerPreferences withInactivityThreshold(int minutes) {
    this.inactivityThreshold = minutes;
    return this;
  }

  /**
   * Steps 0, 30, 60, 90, 120 and back to 0; any value of 120 or more goes to 0, and a value off
   * this grid such as 45 moves through 75 and 105 to 135, then 0.
   */
  public TrackerPreferences cycleInactivityThreshold() {
    if (inactivityThreshold >= 120) {
      inactivityThreshold = 0;
    } else {
      inactivityThreshold += 30;
    }

    return this;
  }

  public Long getInactivityDoNotDisturbTimestamp() {
    // Gives 0L instead of null so callers can compare without a null check; the DateTime variant
    // below keeps null.
    return (inactivityDoNotDisturbTimestamp == null) ? 0L : inactivityDoNotDisturbTimestamp;
  }

  public DateTime getInactivityDoNotDisturbDateTime() {
    return (inactivityDoNotDisturbTimestamp == null) ? null : new DateTime(inactivityDoNotDisturbTimestamp);
  }

  /**
   * The do-not-disturb timestamp is not included in this output.
   */
  @Override public String toString() {
    return "TrackerPreferences{" +
        "lastCompletedSyncTimestamp=" + lastCompletedSyncTimestamp +
        ", lastPostponedSyncTimestamp=" + lastPostponedSyncTimestamp +
        ", lastRawDataProcessedTimestamp=" + lastRawDataProcessedTimestamp +
        ", inactivityThreshold=" + inactivityThreshold +
        ", trackingEnabled=" + trackingEnabled +
        ", trackingMode=" + trackingMode +
        '}';
  }

}
