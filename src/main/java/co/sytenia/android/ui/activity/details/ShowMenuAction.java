/*
 * Touch action for the menu button; it opens the popup menu anchored to the overflow button, with
 * clicks handled by MenuItemClickListener.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.rx.functions.VoidAction;

final class ShowMenuAction implements VoidAction {
    private final ActivityDetailsActivity activity;

    private ShowMenuAction(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(ActivityDetailsActivity activity) {
        return new ShowMenuAction(activity);
    }

    @Override
    public void run() {
        activity.showOverflowMenu();
    }
}
