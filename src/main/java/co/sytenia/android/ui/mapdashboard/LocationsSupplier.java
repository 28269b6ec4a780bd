/*
 * Producer that returns the presenter's cached user locations, possibly null, as the start of the
 * marker pipeline in fetchUserLocations.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.Producer;

final class LocationsSupplier implements Producer {

    private final ActivityListPresenter presenter;

    private LocationsSupplier(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Producer create(ActivityListPresenter presenter) {
        return new LocationsSupplier(presenter);
    }

    @Override
    public Object get() {
        return presenter.getUserLocations();
    }
}
