package co.sytenia.android.google.signin;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;

import co.sytenia.android.google.ClientOption;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.g.i;
import rx.x;

/**
 * Emits the sign-out Status, then finishes. A status failing its f() check becomes an error from
 * GoogleErrors.fromStatus.
 */
public class SignOutObservable extends ContextOnSubscribe {
    public static Observable<Status> create(Context appCtx) {
        //noinspection ResourceType
        return Observable.a(new SignOutObservable(appCtx))
                .b(i.e());
    }

    private SignOutObservable(Context appCtx) {
        super(appCtx);
    }

    @Override
    public void call(Object v) {
        subscribe((x<? super Status>) v);
    }

    public void subscribe(x<? super Status> subscriber) {
        // Uses the same client options as sign-in, so the sign-out acts on that configuration.
        GoogleClientSubscribe.create(context, ClientOption.SIGN_IN, ClientOption.NO_APIS)
                .c(SignOutMapper.create(this))
                .b(subscriber);
    }

    Observable<Status> signOut(q client) {
        //noinspection ResourceType
        return Observable.a(SignOutOnSubscribe.create(client));
    }

    static void signOutWithCallback(q client, x<? super Status> subscriber) {
        // Unlike sign-in there is no immediate branch. The status always arrives through
        // SignOutResultCallback.
        com.google.android.gms.auth.api.a_2.l.c(client).a(SignOutResultCallback.create(subscriber));
    }

    /**
     * Static so the callback can reach it without a SignOutObservable instance.
     */
    static void emitStatus(x<? super Status> subscriber, Status status) {
        if (status.f()) {
            subscriber.a(status);
            subscriber.a();
        }else{
            subscriber.a(GoogleErrors.fromStatus(status));
        }
    }
}
