/*
 * OnSubscribe that starts a sign-out on the stored client for each subscriber, casting the raw
 * argument to a Status subscriber and passing both to SignOutObservable.signOutWithCallback.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Subscriber;

final class SignOutOnSubscribe implements rx.Observable.OnSubscribe {
    private final GoogleApiClient client;

    private SignOutOnSubscribe(GoogleApiClient client) {
        this.client = client;
    }

    public static rx.Observable.OnSubscribe create(GoogleApiClient client) {
        return new SignOutOnSubscribe(client);
    }

    @Override
    public void call(Object v) {
        SignOutObservable.signOutWithCallback(
                client, (Subscriber<? super Status>) v);
    }
}
