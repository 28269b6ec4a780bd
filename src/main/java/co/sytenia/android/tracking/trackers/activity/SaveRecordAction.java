/*
 * Persists each DetectedActivityRecord it receives into one ActivityDatabase. saveResult calls it
 * inside a single transaction, so all records of one result commit together. An exception from
 * persist leaves the transaction unmarked.
 */
package co.sytenia.android.tracking.trackers.activity;

import co.sytenia.android.tracking.datastores.activity.ActivityDatabase;
import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;

import com.yahoo.squidb.data.TableModel;

final class SaveRecordAction implements com.annimon.stream.function.Consumer<DetectedActivityRecord> {
  private final ActivityDatabase store;

  private SaveRecordAction(ActivityDatabase store) {
    this.store = store;
  }

  public static com.annimon.stream.function.Consumer<DetectedActivityRecord> of(ActivityDatabase store) {
    return new SaveRecordAction(store);
  }

  @Override
  public void accept(DetectedActivityRecord record) {
    store.persist((TableModel) record);
  }
}
