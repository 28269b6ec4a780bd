/*
 * Click listener for the map item, set in DrawerView_.onViewChanged; it forwards to onMapClick.
 */
package co.sytenia.android.ui.drawer;

import android.view.View;

class MapClickListener implements View.OnClickListener {
    final DrawerView_ drawer;

    MapClickListener(DrawerView_ drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onMapClick();
    }
}
