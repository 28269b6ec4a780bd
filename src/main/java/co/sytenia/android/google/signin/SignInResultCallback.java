package co.sytenia.android.google.signin;

import com.google.android.gms.auth.api.signin.e;
import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.ab;

import rx.x;

/**
 * Keeps the subscriber until the pending sign-in result arrives. It then hands both back to
 * SignInObservable, which decides between value and error.
 */
final class SignInResultCallback implements ab {
    private final SignInObservable signIn;
    private final x subscriber;

    private SignInResultCallback(SignInObservable signIn, x subscriber) {
        this.signIn = signIn;
        this.subscriber = subscriber;
    }

    public static ab create(SignInObservable signIn, x subscriber) {
        return new SignInResultCallback(signIn, subscriber);
    }

    @Override
    public void a(aa v) {
        // Only sign-in results are expected here. Any other result type fails the cast.
        signIn.forwardSignInResult(subscriber, (e) v);
    }
}
