/*
 * Stream Consumer that draws each Activity it receives as a route on the captured
 * MapDashboardFragment.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.model.Activity;

import com.annimon.stream.function.Consumer;

final class ActivityConsumer implements Consumer {

    private final MapDashboardFragment dashboard;

    private ActivityConsumer(MapDashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    public static Consumer create(MapDashboardFragment dashboard) {
        return new ActivityConsumer(dashboard);
    }

    @Override
    public void accept(Object value) {
        // Any item that is not an Activity fails this cast with a ClassCastException.
        dashboard.drawRoute((Activity) value);
    }

}
