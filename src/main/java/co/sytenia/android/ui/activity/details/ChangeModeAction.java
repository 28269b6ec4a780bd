/*
 * Touch action for the map container: it goes through the static launchChangeMode to reach the
 * private openChangeMode, which starts the mode change screen for a result.
 */
package co.sytenia.android.ui.activity.details;

import co.sytenia.android.rx.functions.VoidAction;

final class ChangeModeAction implements VoidAction {
    private final ActivityDetailsActivity activity;

    private ChangeModeAction(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    public static VoidAction create(ActivityDetailsActivity activity) {
        return new ChangeModeAction(activity);
    }

    @Override
    public void run() {
        ActivityDetailsActivity.launchChangeMode(activity);
    }
}
