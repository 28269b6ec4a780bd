/*
 * Popup menu click handler that calls the static dispatchMenuItem to reach the private
 * handleMenuItem. A delete click therefore opens the confirm dialog, and every click reports as
 * handled.
 */
package co.sytenia.android.ui.activity.details;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final ActivityDetailsActivity activity;

    private MenuItemClickListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public static PopupMenu.OnMenuItemClickListener create(ActivityDetailsActivity activity) {
        return new MenuItemClickListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ActivityDetailsActivity.dispatchMenuItem(activity, menuItem);
    }
}
