/*
 * Click listener for the message item, set in DrawerView_.onViewChanged; it forwards to
 * onMessageClick.
 */
package co.sytenia.android.ui.drawer;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final DrawerView_ drawer;

    MessageClickListener(DrawerView_ drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onMessageClick();
    }
}
