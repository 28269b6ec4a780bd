/*
 * Error action for the activity subscription in onStart. It passes the Throwable that ended the
 * chain to the view's showError.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {

    private final MapDashboardView view;

    private ErrorConsumer(MapDashboardView view) {
        this.view = view;
    }

    public static Action1 create(MapDashboardView view) {
        return new ErrorConsumer(view);
    }

    @Override
    public void call(Object value) {
        view.showError((Throwable) value);
    }
}
