/*
 * Runs silent Google sign-in as an RxJava Observable that emits one GoogleSignInAccount and
 * completes, or ends in an error. Subscribing obtains a client and flatMaps it through
 * ApiClientMapper into connect, whose ConnectOnSubscribe calls signInWhenConnected. The result
 * arrives either at once or through SignInResultCallback, and both routes end in emitResult. The
 * work starts on the io scheduler.
 */
package co.sytenia.android.google.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class SignInObservable extends ContextOnSubscribe {
    public static Observable<GoogleSignInAccount> create(Context appCtx) {
        //noinspection ResourceType
        return Observable.create(new SignInObservable(appCtx))
                .subscribeOn(Schedulers.io());
    }

    private SignInObservable(Context appCtx) {
        super(appCtx);
    }

    @Override
    public void call(Object v) {
        subscribe((Subscriber<? super GoogleSignInAccount>) v);
    }

    public void subscribe(Subscriber<? super GoogleSignInAccount> subscriber) {
        // Each subscription builds its own client; an error while obtaining it reaches the
        // subscriber directly through the flatMap chain.
        GoogleClientSubscribe.create(context, ClientOption.SIGN_IN, ClientOption.NO_APIS)
                .flatMap(ApiClientMapper.create(this))
                .subscribe(subscriber);
    }

    Observable<GoogleSignInAccount> connect(final GoogleApiClient apiClient) {
        //noinspection ResourceType
        return Observable.create(ConnectOnSubscribe.create(this,apiClient));
    }

    void signInWhenConnected(GoogleApiClient apiClient,Subscriber<? super GoogleSignInAccount> subscriber) {
        OptionalPendingResult<GoogleSignInResult> pendingResult = com.google.android.gms.auth.api.Auth.GoogleSignInApi.silentSignIn(apiClient);
        // When silentSignIn already holds a result, it is emitted synchronously here; otherwise
        // SignInResultCallback delivers it later through forwardSignInResult.
        if(pendingResult.isDone()) {
            emitResult(pendingResult.get(), subscriber);
        }else{
            pendingResult.setResultCallback(SignInResultCallback.create(this, subscriber));
        }
    }

    void forwardSignInResult(Subscriber<? super GoogleSignInAccount> subscriber,GoogleSignInResult result) {
        emitResult(result, subscriber);
    }

    private void emitResult(GoogleSignInResult result, Subscriber<? super GoogleSignInAccount> subscriber) {
        // Success emits the account and then completes; a failed status emits no value and becomes
        // the error from GoogleErrors.fromStatus.
        if(result.isSuccess()) {
            subscriber.onNext(result.getSignInAccount());
            subscriber.onCompleted();
        } else {
            subscriber.onError(GoogleErrors.fromStatus(result.getStatus()));
        }
    }
}
