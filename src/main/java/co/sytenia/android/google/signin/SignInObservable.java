package co.sytenia.android.google.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.e;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.g.i;
import rx.x;

/**
 * Emits the signed-in account from one sign-in attempt per subscription. A failed result becomes
 * an error built by GoogleErrors.fromStatus instead of a value.
 */
public class SignInObservable extends ContextOnSubscribe {
    public static Observable<GoogleSignInAccount> create(Context appCtx) {
        //noinspection ResourceType
        return Observable.a(new SignInObservable(appCtx))
                .b(i.e());
    }

    private SignInObservable(Context appCtx) {
        super(appCtx);
    }

    @Override
    public void call(Object v) {
        subscribe((x<? super GoogleSignInAccount>) v);
    }

    public void subscribe(x<? super GoogleSignInAccount> subscriber) {
        // Uses the same client options as sign-out: the sign-in option and no extra APIs.
        // ApiClientMapper then turns the connected client into the sign-in step.
        GoogleClientSubscribe.create(context, ClientOption.SIGN_IN, ClientOption.NO_APIS)
                .c(ApiClientMapper.create(this))
                .b(subscriber);
    }

    Observable<GoogleSignInAccount> connect(final q apiClient) {
        //noinspection ResourceType
        return Observable.a(ConnectOnSubscribe.create(this,apiClient));
    }

    void signInWhenConnected(q apiClient,x<? super GoogleSignInAccount> subscriber) {
        u<e> pendingResult = com.google.android.gms.auth.api.a_2.l.b(apiClient);
        // If the first check on the pending result holds, its result is read and emitted on this
        // call. Otherwise SignInResultCallback delivers it later.
        if(pendingResult.a()) {
            emitResult(pendingResult.b(), subscriber);
        }else{
            pendingResult.a(SignInResultCallback.create(this, subscriber));
        }
    }

    void forwardSignInResult(x<? super GoogleSignInAccount> subscriber,e result) {
        emitResult(result, subscriber);
    }

    private void emitResult(e result, x<? super GoogleSignInAccount> subscriber) {
        // On the passing branch the account is sent and the stream then finishes. On the failing
        // branch only the converted error is sent.
        if(result.c()) {
            subscriber.a(result.a());
            subscriber.a();
        } else {
            subscriber.a(GoogleErrors.fromStatus(result.b()));
        }
    }
}
