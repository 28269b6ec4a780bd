/*
 * Turns each Boolean into an Observable of PulseData by calling the repository's pulseForLocation
 * with the Location fixed at creation and that Boolean. Since it returns an Observable, it fits
 * operators that flatten inner streams, such as flatMap.
 */
package co.sytenia.android.activity;

import android.location.Location;

import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.util.Tuple;

import rx.functions.Func1;
import rx.Observable;

final class LocationToggleFunc implements Func1<Boolean, Observable<PulseData>> {

    private final PulseRepository manager;
    /**
     * Location used on every call. create does not check it for null.
     */
    private final Location location;

    private LocationToggleFunc(PulseRepository manager, Location location) {
        this.manager = manager;
        this.location = location;
    }

    public static Func1<Boolean, Observable<PulseData>> create(PulseRepository manager, Location location) {
        return new LocationToggleFunc(manager, location);
    }

    @Override
    public Observable<PulseData> call(Boolean value) {
        // A new Observable comes back for each call.
        return manager.pulseForLocation(location, value);
    }

}
