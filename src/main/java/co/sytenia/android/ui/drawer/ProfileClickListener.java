/*
 * Click listener for the profile item, set in DrawerView_.onViewChanged; it forwards to
 * onProfileClick.
 */
package co.sytenia.android.ui.drawer;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final DrawerView_ drawer;

    ProfileClickListener(DrawerView_ drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onProfileClick();
    }
}
