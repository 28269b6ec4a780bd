/*
 * Shared stateless stream Function that converts a LocationPoint to a LatLng through
 * MapDashboardFragment.pointToLatLng. It returns that LatLng, not marker options.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.LocationPoint;

import com.annimon.stream.function.Function;

final class MarkerOptionsMapper implements Function {

    private static final MarkerOptionsMapper INSTANCE = new MarkerOptionsMapper();

    private MarkerOptionsMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return MapDashboardFragment.pointToLatLng((LocationPoint) value);
    }
}
