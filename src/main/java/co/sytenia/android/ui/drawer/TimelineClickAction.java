/*
 * Deferred step that starts the timeline list. onTimelineClick runs it through closeDrawerThen
 * after the drawer begins closing.
 */
package co.sytenia.android.ui.drawer;

import co.sytenia.android.rx.functions.VoidAction;

final class TimelineClickAction implements VoidAction {

    private final DrawerView drawer;

    private TimelineClickAction(DrawerView drawer) {
        this.drawer = drawer;
    }

    public static VoidAction create(DrawerView on) {
        return new TimelineClickAction(on);
    }

    @Override
    public void run() {
        drawer.openTimeline();
    }
}
