/*
 * Implemented by the parent fragment; setLoading comes from LoadingListener.
 */
package co.sytenia.android.ui.signup.google;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import co.sytenia.android.ui.signup.LoadingListener;

public interface SignInCallbacks extends LoadingListener {

    void onAccount(GoogleSignInAccount result);

    /**
     * Called alike for canceled sign-ins, sign-ins that fail without a resolution, and resolutions
     * that fail to start.
     */
    void onSignInFailed();

}
