/*
 * Presenter that reloads the user profile. loadProfile first tells the connectivity monitor it is
 * reconnecting, then subscribes to the reload with an empty subscriber and keeps that
 * subscription.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.activity.ConnectivityMonitor;
import co.sytenia.android.activity.ProfileRepository;
import co.sytenia.android.ui.core.BusPresenter;
import co.sytenia.android.rx.bridge.RxHelper;

public class ProfilePresenter extends BusPresenter {
    ConnectivityMonitor connectivity;
    ProfileRepository profileStore;

    public void loadProfile() {
        connectivity.onReconnecting();

        addSubscription(profileStore.reloadProfile()
            .subscribe(RxHelper.emptySubscriber()));
    }
}
