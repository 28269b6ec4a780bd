/*
 * Snapshot of background sync status: two nullable timestamps, one for the last completed sync and
 * one for the last postponed sync, plus four flags, all set through chained with... calls. The
 * derived queries build on these fields: lastSyncDateTime combines the two timestamps with
 * Longs.max, and both isStale and hasAttempted are built on that result. isStale reads the current
 * time, so the same state can turn stale later without any field changing.
 */
package co.sytenia.android.model;

import co.sytenia.android.util.Longs;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * state of the syncing.
 */
public class SyncState implements Serializable {

  public boolean syncPending;

  public Long lastCompletedSyncTimestamp;

  public Long lastPostponedSyncTimestamp;

  public boolean syncAccountEnabled;
  public boolean masterSyncEnabled;
  public boolean syncRunning;

  public boolean isStale() {
    // The threshold is now minus two days: with now at noon on day 10, a last sync at 11:00 on day
    // 8 falls before it and counts as stale, as does a state with no sync time at all.
    final long threshold = DateTime.now().minusDays(2).getMillis();
    final DateTime lastSyncDateTime = lastSyncDateTime();
    return (lastSyncDateTime == null || lastSyncDateTime.isBefore(threshold));

  }

  public boolean isOrWillBeRunning() {
    // A pending request counts as well, so this is true before the sync has actually started.
    return this.syncRunning || this.syncPending;
  }

  public boolean hasSynced() {
    // Only a completed sync counts here, while hasAttempted also accepts a postponed one.
    return lastCompletedSyncTimestamp != null;
  }

  public boolean hasAttempted() {
    return lastSyncDateTime() != null;
  }

  public boolean isSyncEnabled() {
    // Both the master switch and the account flag must be on.
    return masterSyncEnabled && syncAccountEnabled;
  }

  public DateTime lastSyncDateTime() {
    final Long lastSyncTimestamp = Longs.max(lastPostponedSyncTimestamp, lastCompletedSyncTimestamp);
    return (lastSyncTimestamp != null) ? new DateTime(lastSyncTimestamp) : null;
  }

  public SyncState withLastCompletedSync(Long lastCompletedSyncTimestamp) {
    this.lastCompletedSyncTimestamp = lastCompletedSyncTimestamp;
    return this;
  }

  public SyncState withLastPostponedSync(Long lastPostponedSyncTimestamp) {
    this.lastPostponedSyncTimestamp = lastPostponedSyncTimestamp;
    return this;
  }

  public SyncState withSyncAccountEnabled(boolean syncEnabled) {
    this.syncAccountEnabled = syncEnabled;
    return this;
  }

  public SyncState withMasterSyncEnabled(boolean syncEnabled) {
    this.masterSyncEnabled = syncEnabled;
    return this;
  }

  public SyncState withSyncRunning(boolean syncRunning) {
    this.syncRunning = syncRunning;
    return this;
  }

  public SyncState withSyncPending(boolean syncPending) {
    this.syncPending = syncPending;
    return this;
  }

  @Override public String toString() {
    // Includes isStale(), which reads the clock, so two prints of an unchanged state can differ.
    return "SyncState{" +
        "lastCompletedSyncTimestamp=" + lastCompletedSyncTimestamp +
        ", lastPostponedSyncTimestamp=" + lastPostponedSyncTimestamp +
        ", syncAccountEnabled=" + syncAccountEnabled +
        ", masterSyncEnabled=" + masterSyncEnabled +
        ", syncRunning=" + syncRunning +
        ", syncPending=" + syncPending +
        ", isStale()=" + isStale() +
        ", hasSynced()=" + hasSynced() +
        ", hasAttempted()=" + hasAttempted() +
        ", isSyncEnabled()=" + isSyncEnabled() +
        ", lastSyncDateTime()=" + lastSyncDateTime() +
        '}';
  }
}
