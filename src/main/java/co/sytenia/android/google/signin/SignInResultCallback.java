/*
 * Bridges the Play services result callback back into SignInObservable for sign-ins that were
 * still pending, holding the subscriber until the result arrives. The raw Result is cast to
 * GoogleSignInResult, which is what silentSignIn produces.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import rx.Subscriber;

final class SignInResultCallback implements ResultCallback {
    private final SignInObservable signIn;
    private final Subscriber subscriber;

    private SignInResultCallback(SignInObservable signIn, Subscriber subscriber) {
        this.signIn = signIn;
        this.subscriber = subscriber;
    }

    public static ResultCallback create(SignInObservable signIn, Subscriber subscriber) {
        return new SignInResultCallback(signIn, subscriber);
    }

    @Override
    public void onResult(Result v) {
        signIn.forwardSignInResult(subscriber, (GoogleSignInResult) v);
    }
}
