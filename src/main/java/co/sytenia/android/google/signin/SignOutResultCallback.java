package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.ab;

import rx.x;

/**
 * Receives the sign-out result and forwards it to emitStatus. Results that are not a Status fail
 * the cast.
 */
final class SignOutResultCallback implements ab {
    private final x subscriber;

    private SignOutResultCallback(x subscriber) {
        this.subscriber = subscriber;
    }

    public static ab create(x subscriber) {
        return new SignOutResultCallback(subscriber);
    }

    @Override
    public void a(aa v) {
        SignOutObservable.emitStatus(subscriber, (Status) v);
    }
}
