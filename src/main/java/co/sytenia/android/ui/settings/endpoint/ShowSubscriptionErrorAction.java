/*
 * Error callback for the fitness unsubscribe stream; like ShowErrorAction, it casts the error to
 * Throwable and passes it to showError.
 */
package co.sytenia.android.ui.settings.endpoint;

import rx.functions.Action1;

final class ShowSubscriptionErrorAction implements Action1 {
    private final EndpointSettingsView view;

    private ShowSubscriptionErrorAction(EndpointSettingsView view) {
        this.view = view;
    }

    public static Action1 create(EndpointSettingsView view) {
        return new ShowSubscriptionErrorAction(view);
    }

    @Override
    public void call(Object p0) {
        view.showError((Throwable) p0);
    }
}
