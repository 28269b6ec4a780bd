/*
 * Click listener for the settings item, set in DrawerView_.onViewChanged; it forwards to
 * onSettingsClick.
 */
package co.sytenia.android.ui.drawer;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final DrawerView_ drawer;

    SettingsClickListener(DrawerView_ drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onSettingsClick();
    }
}
