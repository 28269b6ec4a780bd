/*
 * Connection callbacks registered on each client that GoogleSignInFragment.onStart creates; they
 * only log the connected bundle and the suspension cause.
 */
package co.sytenia.android.ui.signup.google;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import logging.tree.Logger;

class GoogleApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final GoogleSignInFragment fragment;

    GoogleApiConnectionCallbacks(GoogleSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.i("Connected: %s", bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // i is the cause code given by Play services, logged unchanged.
        Logger.i("Connection suspended: %s", i);
    }

}
