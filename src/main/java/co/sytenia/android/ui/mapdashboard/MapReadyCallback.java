/*
 * ValueConsumer given to the progress animation in MapDashboardActivity.showUserStats. accept
 * casts its value to Void, so only null is expected, and forwards it to onMapReady.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.rx.functions.ValueConsumer;

final class MapReadyCallback implements ValueConsumer {

    private final MapDashboardActivity activity;

    private MapReadyCallback(MapDashboardActivity activity) {
        this.activity = activity;
    }

    public static ValueConsumer create(MapDashboardActivity activity) {
        return new MapReadyCallback(activity);
    }

    @Override
    public void accept(Object o) {
        activity.onMapReady((Void)o);
    }
}
