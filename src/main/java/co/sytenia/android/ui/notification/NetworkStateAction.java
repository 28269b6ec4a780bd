/*
 * Next-value callback for the debounced connectivity stream. Each ConnectivityState that reaches
 * the main thread goes to presenter.onNetworkStateChanged, which picks the network notice to show,
 * and each call to of makes a new instance.
 */
package co.sytenia.android.ui.notification;

import co.sytenia.android.activity.ConnectivityState;

import rx.functions.Action1;

final class NetworkStateAction implements Action1<ConnectivityState> {
    private final NotificationPresenter presenter;

    private NetworkStateAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ConnectivityState> of(NotificationPresenter presenter) {
        return new NetworkStateAction(presenter);
    }

    @Override
    public void call(ConnectivityState connectivityState) {
        presenter.onNetworkStateChanged(connectivityState);
    }
}
