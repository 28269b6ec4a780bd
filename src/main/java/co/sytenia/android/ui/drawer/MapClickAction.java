/*
 * Deferred step that opens the map dashboard. onMapClick passes it to closeDrawerThen, which runs
 * it once the drawer has begun closing.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class MapClickAction implements VoidAction {

    private final DrawerView drawer;

    private MapClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new MapClickAction(on);
    }

    @Override
    public void run() {
        drawer.openMapDashboard();
    }
}
