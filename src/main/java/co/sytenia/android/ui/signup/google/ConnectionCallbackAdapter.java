/*
 * Turns Play services connection failures into calls to
 * GoogleSignInFragment.handleConnectionError, which either starts a resolution or prompts about
 * availability.
 */
package co.sytenia.android.ui.signup.google;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class ConnectionCallbackAdapter implements GoogleApiClient.OnConnectionFailedListener {

    private final GoogleSignInFragment fragment;

    private ConnectionCallbackAdapter(GoogleSignInFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the listener interface type; GoogleSignInFragment.onStart registers one on each new
     * client.
     */
    public static GoogleApiClient.OnConnectionFailedListener create(GoogleSignInFragment fragment) {
        return new ConnectionCallbackAdapter(fragment);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        fragment.handleConnectionError(connectionResult);
    };

}
