package co.sytenia.android.ui.mapdashboard;

import rx.functions.Action1;

/**
 * Forwards errors from the user-locations stream to the view.
 */
final class ErrorViewConsumer2 implements Action1 {

    private final MapDashboardView view;

    private ErrorViewConsumer2(MapDashboardView view) {
        this.view = view;
    }

    public static Action1 create(MapDashboardView view) {
        return new ErrorViewConsumer2(view);
    }

    @Override
    public void call(Object value) {
        view.showError((Throwable) value);
    }
}
