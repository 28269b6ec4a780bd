/*
 * SignInObservable uses this in flatMap to turn each GoogleApiClient into the observable that runs
 * silent sign-in on it; the raw input is cast to GoogleApiClient.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.functions.Func1;

final class ApiClientMapper implements Func1 {
    private final SignInObservable signIn;

    private ApiClientMapper(SignInObservable signIn) {
        this.signIn = signIn;
    }

    public static Func1 create(SignInObservable signIn) {
        return new ApiClientMapper(signIn);
    }

    @Override
    public Object call(Object o) {
        return signIn.connect((GoogleApiClient) o);
    }
}
