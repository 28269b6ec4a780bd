/*
 * Rx error callback made per view by create; it keeps only that view and passes each error on
 * unchanged.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

/**
 * Forwards errors from the user-locations stream to the view.
 */
final class UserLocationsErrorConsumer implements Action1 {

    private final MapDashboardView view;

    private UserLocationsErrorConsumer(MapDashboardView view) {
        this.view = view;
    }

    public static Action1 create(MapDashboardView view) {
        return new UserLocationsErrorConsumer(view);
    }

    @Override
    public void call(Object value) {
        // The raw Action1 takes Object, so a non-Throwable value fails this cast.
        view.showError((Throwable) value);
    }
}
