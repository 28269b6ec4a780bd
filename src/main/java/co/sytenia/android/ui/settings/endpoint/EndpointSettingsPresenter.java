/*
 * Drives the endpoint settings screen with RxJava streams whose results are observed on the
 * Android main thread. onStart loads the stored settings and shows them, and toggleEndpoint loads
 * them with a callback that flips the endpoint. disconnectGoogleFit and unsubscribeAll run the
 * Google sign-out and fitness unsubscribe streams, reporting success as a toast and failure
 * through showError. ContextEndpointSettingsPresenter sets settingsStore and context before use,
 * and each subscription is passed to addSubscription.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.content.Context;

import co.sytenia.android.activity.AdminSettingsRepository;
import co.sytenia.android.google.fit.UnsubscribeDataTypesObservable;
import co.sytenia.android.google.signin.SignOutObservable;
import co.sytenia.android.model.AdminSettings;
import co.sytenia.android.ui.core.BasePresenter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EndpointSettingsPresenter extends BasePresenter<EndpointSettingsView> {
    AdminSettingsRepository settingsStore;
    Context context;

    @Override
    public void onStart() {
        super.onStart();
        final Observable<AdminSettings> settingsObservable = settingsStore.fetchSettings()
                .observeOn(AndroidSchedulers.mainThread());
        addSubscription(settingsObservable.subscribe(ShowSettingsAction.create(view)));
    }

    public void toggleEndpoint() {
        final Observable<AdminSettings> settingsObservable = settingsStore
                .loadSettings(ToggleEndpointAction.getInstance())
                .observeOn(AndroidSchedulers.mainThread());
        addSubscription(settingsObservable.subscribe(ShowToggledSettingsAction.create(view)));
    }

    public void disconnectGoogleFit() {
        final Observable<Status> disconnectedObservable =
                SignOutObservable.create(context).observeOn(AndroidSchedulers.mainThread());
        addSubscription(disconnectedObservable.subscribe(DisconnectedAction.create(this),
                ShowErrorAction.create(view)));
    }

    /* package */ void onDisconnected(Status status) {
        view.showToast("Disconnected");
    }

    public void unsubscribeAll() {
        final Observable<List<DataType>> subscriptionsRemovedObservable =
                UnsubscribeDataTypesObservable.create(context).observeOn(AndroidSchedulers.mainThread());
        addSubscription(subscriptionsRemovedObservable
                .subscribe(SubscriptionsRemovedAction.create(this), ShowSubscriptionErrorAction.create(view)));
    }

    void onSubscriptionsRemoved(List<DataType> dataTypes) {
        view.showToast("Subscriptions removed");
    }
}
