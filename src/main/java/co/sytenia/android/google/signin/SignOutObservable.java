/*
 * Signs the current Google account out through RxJava, following the same steps as sign-in.
 * Subscribing obtains a client, SignOutMapper flatMaps it into signOut, SignOutOnSubscribe calls
 * signOutWithCallback, and SignOutResultCallback passes the returned Status to emitStatus. Unlike
 * sign-in there is no synchronous path: the status always arrives through the callback. The work
 * starts on the io scheduler.
 */
package co.sytenia.android.google.signin;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * Emits the sign-out Status, then finishes. A status failing its isSuccess() check becomes an error
 * from GoogleErrors.fromStatus.
 */
public class SignOutObservable extends ContextOnSubscribe {
    public static Observable<Status> create(Context appCtx) {
        //noinspection ResourceType
        return Observable.create(new SignOutObservable(appCtx))
                .subscribeOn(Schedulers.io());
    }

    private SignOutObservable(Context appCtx) {
        super(appCtx);
    }

    @Override
    public void call(Object v) {
        subscribe((Subscriber<? super Status>) v);
    }

    public void subscribe(Subscriber<? super Status> subscriber) {
        // Each subscription obtains its own client, so every subscriber triggers a separate
        // sign-out request.
        GoogleClientSubscribe.create(context, ClientOption.SIGN_IN, ClientOption.NO_APIS)
                .flatMap(SignOutMapper.create(this))
                .subscribe(subscriber);
    }

    Observable<Status> signOut(GoogleApiClient client) {
        //noinspection ResourceType
        return Observable.create(SignOutOnSubscribe.create(client));
    }

    static void signOutWithCallback(GoogleApiClient client, Subscriber<? super Status> subscriber) {
        // The result callback holds the subscriber; nothing is emitted until the sign-out request
        // completes.
        com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(client).setResultCallback(SignOutResultCallback.create(subscriber));
    }

    static void emitStatus(Subscriber<? super Status> subscriber, Status status) {
        if (status.isSuccess()) {
            subscriber.onNext(status);
            subscriber.onCompleted();
        }else{
            subscriber.onError(GoogleErrors.fromStatus(status));
        }
    }
}
