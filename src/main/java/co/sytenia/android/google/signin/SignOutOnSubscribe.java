package co.sytenia.android.google.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;

import rx.x;

/**
 * Defers the sign-out until subscription. It holds only the client because the rest of the work is
 * static.
 */
final class SignOutOnSubscribe implements rx.q {
    private final q client;

    private SignOutOnSubscribe(q client) {
        this.client = client;
    }

    public static rx.q create(q client) {
        return new SignOutOnSubscribe(client);
    }

    @Override
    public void call(Object v) {
        SignOutObservable.signOutWithCallback(
                client, (x<? super Status>) v);
    }
}
