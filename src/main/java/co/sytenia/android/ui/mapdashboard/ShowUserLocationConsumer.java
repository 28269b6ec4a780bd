/*
 * Shared stateless ValueConsumer that passes a MapboxMap to the static
 * MapDashboardFragment.showUserLocation. A value of any other type fails the cast.
 */
package co.sytenia.android.ui.mapdashboard;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import co.sytenia.android.rx.functions.ValueConsumer;

final class ShowUserLocationConsumer implements ValueConsumer {

    private static final ShowUserLocationConsumer INSTANCE = new ShowUserLocationConsumer();

    private ShowUserLocationConsumer() {
    }

    public static ValueConsumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        MapDashboardFragment.showUserLocation((MapboxMap) value);
    }

}
