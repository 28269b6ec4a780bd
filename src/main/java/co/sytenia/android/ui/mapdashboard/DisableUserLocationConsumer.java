/*
 * Shared stateless ValueConsumer that passes a MapboxMap to the static
 * MapDashboardFragment.disableUserLocation. A value of any other type fails the cast.
 */
package co.sytenia.android.ui.mapdashboard;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import co.sytenia.android.rx.functions.ValueConsumer;

final class DisableUserLocationConsumer implements ValueConsumer {

    private static final DisableUserLocationConsumer INSTANCE = new DisableUserLocationConsumer();

    private DisableUserLocationConsumer() {
    }

    public static ValueConsumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        MapDashboardFragment.disableUserLocation(((MapboxMap) value));
    }

}
