/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A client for the Play services APIs it was built with. {@link #connect(int)} reports on the main
 * looper, as Play services does: in sign-in mode REQUIRED (1), a client that asks for scopes
 * fails with SIGN_IN_REQUIRED (4), with the sign-in screen as resolution, while no account is
 * signed in (see {@link Auth}); otherwise it connects and calls onConnected.
 */
public class GoogleApiClient {

    private static final int SIGN_IN_MODE_REQUIRED = 1;
    private static final int SIGN_IN_REQUIRED = 4;

    private final Context context;
    private final List<Api<?>> apis;
    private final Set<Scope> scopes;
    private final List<ConnectionCallbacks> connectionCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connecting;
    private volatile boolean connected;

    GoogleApiClient(Context context, List<Api<?>> apis, Set<Scope> scopes) {
        this.context = context;
        this.apis = apis;
        this.scopes = scopes;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A callback added while the client is already connected is not called at once here, unlike
     * Play services, which calls its onConnected right away in that case.
     */
    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks.add(callbacks);
    }

    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    public void connect(final int signInMode) {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> finishConnect(signInMode));
    }

    private void finishConnect(int signInMode) {
        if (!connecting) {
            return; // disconnected meanwhile
        }
        connecting = false;
        if (signInMode == SIGN_IN_MODE_REQUIRED && !scopes.isEmpty()
                && !Auth.GoogleSignInApi.silentSignIn(this).get().isSuccess()) {
            ConnectionResult result = new ConnectionResult(SIGN_IN_REQUIRED, PendingIntent.getActivity(
                    context, 0, Auth.GoogleSignInApi.getSignInIntent(this), PendingIntent.FLAG_IMMUTABLE));
            for (OnConnectionFailedListener listener : failedListeners) {
                listener.onConnectionFailed(result);
            }
            return;
        }
        connected = true;
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public String toString() {
        return "GoogleApiClient{apis=" + apis + ", scopes=" + scopes + ", connected=" + connected + "}";
    }

    public interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    /** Collects the APIs and scopes of a new client. */
    public static final class Builder {

        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * The options are dropped and only the API is kept, while Play services keeps the options
         * with the API.
         */
        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        /**
         * The API and its scopes are always added, unlike Play services, which leaves the API out
         * when it is not available on the device.
         */
        public Builder addApiIfAvailable(Api<? extends Api.ApiOptions.NotRequiredOptions> api,
                Scope... scopes) {
            apis.add(api);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis, scopes);
        }
    }
}
