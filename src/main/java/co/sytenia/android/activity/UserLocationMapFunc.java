/*
 * Converts each UserLocation into a UserLocationRecord through the repository's
 * toUserLocationRecord. UserLocationRecordFunc goes the other way, from a database cursor back to
 * a UserLocation.
 */
package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.UserLocation;

import com.annimon.stream.function.Function;

final class UserLocationMapFunc implements Function<UserLocation, UserLocationRecord> {

    private final PulseRepository manager;

    private UserLocationMapFunc(PulseRepository manager) {
        this.manager = manager;
    }

    public static Function<UserLocation, UserLocationRecord> create(PulseRepository manager) {
        return new UserLocationMapFunc(manager);
    }

    @Override
    public UserLocationRecord apply(UserLocation point) {
        return manager.toUserLocationRecord(point);
    }

}
