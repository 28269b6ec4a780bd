/*
 * Reads a UserLocation from each database cursor by passing the cursor and the UserLocationRecord
 * fixed at creation to the repository's readUserLocation.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.UserLocation;

import com.annimon.stream.function.Function;
import com.yahoo.squidb.data.SquidCursor;

final class UserLocationRecordFunc implements Function<SquidCursor, UserLocation> {

    private final PulseRepository manager;
    /**
     * The same record object is passed on every apply call, whatever cursor comes in.
     */
    private final UserLocationRecord record;

    private UserLocationRecordFunc(PulseRepository manager, UserLocationRecord record) {
        this.manager = manager;
        this.record = record;
    }

    public static Function<SquidCursor, UserLocation> create(PulseRepository manager, UserLocationRecord record) {
        return new UserLocationRecordFunc(manager, record);
    }

    @Override
    public UserLocation apply(SquidCursor queryCursor) {
        return manager.readUserLocation(record, queryCursor);
    }

}
