/*
 * Observable source that hands the subscriber to GcmRegistrar.doRegister on each subscription, so
 * each subscriber starts its own token request.
 */
package co.sytenia.android.activity;

import rx.Subscriber;
import rx.Observable;

final class GcmRegistrationAction implements Observable.OnSubscribe {

    private final GcmRegistrar registrar;

    private GcmRegistrationAction(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    public static Observable.OnSubscribe of(GcmRegistrar registrar) {
        return new GcmRegistrationAction(registrar);
    }

    @Override
    public void call(Object t) { registrar.doRegister((Subscriber)t); }
}
