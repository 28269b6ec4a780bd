/*
 * Click listener for the timeline item, set in DrawerView_.onViewChanged; it forwards to
 * onTimelineClick.
 */
package co.sytenia.android.ui.drawer;

import android.view.View;

class TimelineClickListener implements View.OnClickListener {
    final DrawerView_ drawer;

    TimelineClickListener(DrawerView_ drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onTimelineClick();
    }
}
