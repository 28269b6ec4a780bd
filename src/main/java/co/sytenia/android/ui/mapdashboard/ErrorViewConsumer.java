/*
 * Error action for the location display in loadForLocation. It forwards the Throwable that ended
 * that stream to the view's showError.
 */
package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

final class ErrorViewConsumer implements Action1 {

    private final MapDashboardView view;

    private ErrorViewConsumer(MapDashboardView view) {
        this.view = view;
    }

    public static Action1 create(MapDashboardView view) {
        return new ErrorViewConsumer(view);
    }

    @Override
    public void call(Object value) {
        view.showError((Throwable) value);
    }
}
