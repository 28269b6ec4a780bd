/*
 * Touch action that runs the screen's onBackPressed, which in ActivityDetailsActivity finishes the
 * screen without a result.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.rx.functions.VoidAction;

final class BackPressAction implements VoidAction {
    private final ActivityDetailsActivity activity;

    private BackPressAction(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(ActivityDetailsActivity activity) {
        return new BackPressAction(activity);
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
