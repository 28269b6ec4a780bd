package co.sytenia.android.activity;

import co.sytenia.android.data.userlocations.UserLocationRecord;
import co.sytenia.android.rest.human.types.UserLocation;

import com.b.a.a.d;

/**
 * Converts each UserLocation into a UserLocationRecord through the repository, so the conversion
 * stays in one place.
 */
final class UserLocationMapFunc implements d<UserLocation, UserLocationRecord> {

    private final PulseRepository manager;

    private UserLocationMapFunc(PulseRepository manager) {
        this.manager = manager;
    }

    public static d<UserLocation, UserLocationRecord> create(PulseRepository manager) {
        return new UserLocationMapFunc(manager);
    }

    @Override
    public UserLocationRecord apply(UserLocation point) {
        return manager.toUserLocationRecord(point);
    }

}
