/*
 * Maps each row of a location-record cursor to a LocationPoint for loadCachedLocations.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.activity.LocationRecord;

final class LocationRecordMapper implements com.annimon.stream.function.Function {
  private final ActivityRepository repository;
  private final LocationRecord record;

  private LocationRecordMapper(ActivityRepository repository, LocationRecord record) {
    this.repository = repository;
    this.record = record;
  }

  public static com.annimon.stream.function.Function create(
      ActivityRepository repository, LocationRecord record) {
    return new LocationRecordMapper(repository, record);
  }

  /**
   * The shared record is refilled from every row, so toLocationPoint must build the point before
   * the next row is read. Stored timestamps are divided by 1000 on the way out, so 12346 becomes
   * 12.346.
   */
  @Override
  public Object apply(Object o) {
    return repository.toLocationPointWithCursor(record, (com.yahoo.squidb.data.SquidCursor) o);
  }
}
