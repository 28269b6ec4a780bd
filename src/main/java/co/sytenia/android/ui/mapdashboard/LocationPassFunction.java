/*
 * Func1 in loadForLocation that discards the staleness Boolean and emits the captured Location
 * instead, so the next step can query the store.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import rx.functions.Func1;

final class LocationPassFunction implements Func1 {

    private final Location location;

    private LocationPassFunction(Location location) {
        this.location = location;
    }

    public static Func1 create(Location location) {
        return new LocationPassFunction(location);
    }

    @Override
    public Object call(Object value) {
        return ActivityListPresenter.passThroughLocation(location, (Boolean) value);
    }
}
