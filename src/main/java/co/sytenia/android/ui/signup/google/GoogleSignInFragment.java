/*
 * Runs the Google sign-in flow and reports each outcome, and loading on and off, to the parent
 * fragment through small ValueConsumer objects. onStart builds a fresh GoogleApiClient with
 * failure and connection listeners, and onStop disconnects it if it is connected. signIn launches
 * the sign-in intent from the activity with request code 1. The subclass routes results for that
 * code to handleActivityResult, which sorts them into account, canceled, resolution or error.
 */
package co.sytenia.android.ui.signup.google;

import android.content.Intent;
import android.content.IntentSender;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

import logging.tree.Logger;
import co.sytenia.android.google.ApiClientFactory;
import co.sytenia.android.google.availability.AvailabilityChecker;
import co.sytenia.android.rx.functions.ValueConsumer;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.TitleView;

public class GoogleSignInFragment extends BaseFragment implements TitleView {

    SignInButton signInButton;

    /**
     * True from launch until a result arrives or the launch throws; while set, it blocks
     * overlapping sign-ins.
     */
    private boolean signingIn;
    private GoogleApiClient googleApiClient;

    @Override
    public void onStart() {
        super.onStart();

        googleApiClient = ApiClientFactory.createClient(getContext(), true, true);
        googleApiClient.registerConnectionFailedListener(ConnectionCallbackAdapter.create(this));
        googleApiClient.registerConnectionCallbacks(new GoogleApiConnectionCallbacks(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    // Implementation

    public synchronized void signIn() {
        // Clicks while a sign-in is outstanding are ignored; synchronized makes this check-and-set
        // atomic across signIn calls.
        if (signingIn) {
            Logger.d("Login in progress");
            return;
        }

        Logger.d("Starting login");
        try {
            signingIn = true;
            setLoading(true);
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            getActivity().startActivityForResult(signInIntent, 1);
        } catch (Exception e) {
            // Clears the flag so a later click can try again.
            signingIn = false;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first so that every exit below allows a new attempt.
        signingIn = false;
        Logger.i("Result from Google Auth: %s", resultCode);

        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // When there is no result, loading is cleared but the parent gets neither an account nor a
        // failure call.
        if (result == null) {
            setLoading(false);
            return;
        }
        if (result.isSuccess()) {
            // Signed in successfully.
            Logger.i("Result data from Google Auth: %s", result.getStatus());
            notifyParent(AccountResultCallback.create(result));
        } else if (result.getStatus().isCanceled() || result.getStatus().getStatusCode() == 12501) {
            // Reached for a canceled status or status code 12501; the parent hears it as
            // onSignInFailed, the same as the other failures.
            Logger.d("Canceled");
            notifyParent(SignInCanceledCallback.getInstance());
        } else if (result.getStatus().hasResolution()) {
            try {
                // Also uses request code 1, so the resolution's outcome comes back through this
                // same method.
                result.getStatus().startResolutionForResult(getActivity(), 1);
            } catch (IntentSender.SendIntentException e) {
                // setTitle also turns loading off before showing the toast.
                setTitle("Signin failed: " + e.getMessage());
                Logger.e(e,"Sign in failed");
                notifyParent(SignInFailedCallback.getInstance());
            }
        } else {
            // Any other unsuccessful status that has no resolution.
            setTitle("Signin failed: " + result.getStatus());
            Logger.e("Signin failed: %s", result.getStatus());
            notifyParent(SignInErrorCallback.getInstance());
        }
    }

    private static void deliverAccount(GoogleSignInResult result, SignInCallbacks callbacks) {
        callbacks.onAccount(result.getSignInAccount());
    }

    // TitleView

    @Override
    public void setTitle(String title) {
        // Clears loading first, so each path that shows a message also ends the loading state.
        setLoading(false);
        Toast.makeText(getActivity(), title, Toast.LENGTH_LONG).show();
    }

    // Helpers

    private static void deliverLoading(boolean loading, SignInCallbacks callbacks) {
        callbacks.setLoading(loading);
    }

    protected void setLoading(boolean loading) {
        // Each call wraps the flag in a new LoadingCallback for the parent.
        notifyParent(LoadingCallback.create(loading));
    }

    protected void handleConnectionError(ConnectionResult result) {
        Logger.i("Connection error: %s", result);
        if (result.hasResolution()) {
            try {
                setLoading(true);
                // Shares request code 1 with sign-in, so the resolution's result is also routed to
                // handleActivityResult.
                result.startResolutionForResult(getActivity(), 1);
            } catch (IntentSender.SendIntentException e) {
                setLoading(false);
                Logger.e(e, "Connection error");
                setTitle(e.getMessage());
            }
        } else {
            // With no resolution available, AvailabilityChecker is asked to prompt the user.
            AvailabilityChecker.forActivity(getActivity()).promptIfUnavailable();
        }
    }

    protected void notifyParent(ValueConsumer<SignInCallbacks> callback) {
        Fragment parent = getParentFragment();
        // If no parent implements SignInCallbacks, or there is no parent, the callback is dropped
        // silently.
        if (parent instanceof SignInCallbacks) {
            callback.accept((SignInCallbacks) parent);
        }
    }
}
