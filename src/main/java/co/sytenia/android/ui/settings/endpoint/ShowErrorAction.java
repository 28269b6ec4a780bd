/*
 * RxJava error callback for the sign-out stream; it casts the error to Throwable and passes it to
 * the view's showError.
 */
package co.sytenia.android.ui.settings.endpoint;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
    private final EndpointSettingsView view;

    private ShowErrorAction(EndpointSettingsView view) {
        this.view = view;
    }

    public static Action1 create(EndpointSettingsView view) {
        return new ShowErrorAction(view);
    }

    @Override
    public void call(Object p0) {
        view.showError((Throwable) p0);
    }
}
