/*
 * Side-effect hook placed with doOnNext in observeNetworkState. A single shared, stateless
 * instance logs each debounced state through NotificationPresenter.logNetworkState before that
 * state reaches NetworkStateAction.
 */
package co.sytenia.android.ui.notification;

import co.sytenia.android.activity.ConnectivityState;

import rx.functions.Action1;

final class NetworkStateLogAction implements Action1<ConnectivityState> {
    private static final NetworkStateLogAction instance = new NetworkStateLogAction();

    private NetworkStateLogAction() {
    }

    public static Action1<ConnectivityState> instance() {
        return instance;
    }

    @Override
    public void call(ConnectivityState connectivityState) {
        NotificationPresenter.logNetworkState(connectivityState);
    }
}
