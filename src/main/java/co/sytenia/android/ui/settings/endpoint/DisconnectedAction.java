/*
 * RxJava success callback for the sign-out stream: each emitted item is cast to a Play services
 * Status and handed to the presenter's onDisconnected, which shows a toast.
 */
package co.sytenia.android.ui.settings.endpoint;

import com.google.android.gms.common.api.Status;

import rx.functions.Action1;

final class DisconnectedAction implements Action1 {
    private final EndpointSettingsPresenter presenter;

    private DisconnectedAction(EndpointSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EndpointSettingsPresenter presenter) {
        return new DisconnectedAction(presenter);
    }

    @Override
    public void call(Object p0) {
        presenter.onDisconnected((Status) p0);
    }
}
