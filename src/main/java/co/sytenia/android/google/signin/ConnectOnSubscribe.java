/*
 * On subscription, passes the stored client and the subscriber to
 * SignInObservable.signInWhenConnected, which emits the account or an error. Each new subscription
 * starts a new silent sign-in attempt on the same client.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Subscriber;

final class ConnectOnSubscribe implements rx.Observable.OnSubscribe {
    private final SignInObservable signIn;
    private final GoogleApiClient client;

    private ConnectOnSubscribe(SignInObservable signIn, GoogleApiClient client) {
        this.signIn = signIn;
        this.client = client;
    }

    public static rx.Observable.OnSubscribe create(SignInObservable signIn, GoogleApiClient client) {
        return new ConnectOnSubscribe(signIn,client);
    }

    @Override
    public void call(Object v) {
        signIn.signInWhenConnected(client, (Subscriber<? super GoogleSignInAccount>) v);
    }
}
