/*
 * Action in loadForLocation that passes the emitted Location, on the main thread, to the view's
 * showLocation. The value must be a Location.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import rx.functions.Action1;

final class LocationViewConsumer implements Action1 {

    private final MapDashboardView view;

    private LocationViewConsumer(MapDashboardView view) {
        this.view = view;
    }

    public static Action1 create(MapDashboardView view) {
        return new LocationViewConsumer(view);
    }

    @Override
    public void call(Object value) {
        view.showLocation((Location) value);
    }
}
