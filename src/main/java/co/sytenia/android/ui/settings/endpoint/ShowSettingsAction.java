/*
 * RxJava success callback used by onStart: each emitted AdminSettings goes to showSettings, which
 * stores it and updates the environment label.
 */
package co.sytenia.android.ui.settings.endpoint;

import co.sytenia.android.model.AdminSettings;

import rx.functions.Action1;

final class ShowSettingsAction implements Action1 {
    private final EndpointSettingsView view;

    private ShowSettingsAction(EndpointSettingsView view) {
        this.view = view;
    }

    public static Action1 create(EndpointSettingsView view) {
        return new ShowSettingsAction(view);
    }

    @Override
    public void call(Object p0) {
        view.showSettings((AdminSettings) p0);
    }
}
