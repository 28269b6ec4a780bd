/*
 * Func1 used by flatMap in loadForLocation. Each Location becomes the store's user-locations
 * observable for it, and those lists then flow to the presenter.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import co.sytenia.android.activity.PulseRepository;

import rx.functions.Func1;

final class LocationStoreFunction implements Func1 {

    private final PulseRepository store;

    private LocationStoreFunction(PulseRepository store) {
        this.store = store;
    }

    public static Func1 create(PulseRepository store) {
        return new LocationStoreFunction(store);
    }

    @Override
    public Object call(Object value) {
        return store.getUserLocations((Location) value);
    }
}
