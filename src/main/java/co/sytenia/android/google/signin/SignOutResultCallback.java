/*
 * Receives the sign-out result from Play services and passes it, cast to Status, to
 * SignOutObservable.emitStatus together with the subscriber it has held since the request was
 * made.
 */
package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import rx.Subscriber;

final class SignOutResultCallback implements ResultCallback {
    private final Subscriber subscriber;

    private SignOutResultCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ResultCallback create(Subscriber subscriber) {
        return new SignOutResultCallback(subscriber);
    }

    @Override
    public void onResult(Result v) {
        SignOutObservable.emitStatus(subscriber, (Status) v);
    }
}
