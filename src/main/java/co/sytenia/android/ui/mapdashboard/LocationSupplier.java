/*
 * Producer wrapping one Location for loadForLocation, whose observable shows it on the view. get
 * returns the same instance every time.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import co.sytenia.android.rx.functions.Producer;

final class LocationSupplier implements Producer {

    private final Location location;

    private LocationSupplier(Location location) {
        this.location = location;
    }

    public static Producer create(Location location) {
        return new LocationSupplier(location);
    }

    @Override
    public Object get() {
        return ActivityListPresenter.identityLocation(location);
    }
}
