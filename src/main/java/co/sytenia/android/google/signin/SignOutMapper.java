/*
 * SignOutObservable uses this in flatMap to turn each client into the sign-out observable for that
 * client; the input is cast to GoogleApiClient.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.functions.Func1;

final class SignOutMapper implements Func1 {
    private final SignOutObservable observable;

    private SignOutMapper(SignOutObservable observable) {
        this.observable = observable;
    }

    public static Func1 create(SignOutObservable observable) {
        return new SignOutMapper(observable);
    }

    @Override
    public Object call(Object o) {
        return observable.signOut((GoogleApiClient) o);
    }
}
