/*
 * Maps each row of an activity-record cursor to an Activity for loadCachedActivities.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.activity.ActivityRecord;

final class ActivityRecordMapper implements com.annimon.stream.function.Function {
  private final ActivityRepository repository;
  private final ActivityRecord record;

  private ActivityRecordMapper(
      ActivityRepository repository, ActivityRecord record) {
    this.repository = repository;
    this.record = record;
  }

  public static com.annimon.stream.function.Function create(
      ActivityRepository repository, ActivityRecord record) {
    return new ActivityRecordMapper(repository, record);
  }

  /**
   * The single record passed in at creation is overwritten by every row. Each Activity must
   * therefore be built from it, as toActivity does, before the cursor moves on. Keeping the record
   * itself would leave every entry showing the last row.
   */
  @Override
  public Object apply(Object o) {
    return repository.toActivityWithCursor(record, (com.yahoo.squidb.data.SquidCursor) o);
  }
}
