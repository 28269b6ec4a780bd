/*
 * Obtains a GCM registration token from InstanceID as a one-item Observable. Subscribing runs
 * doRegister through GcmRegistrationAction on the io scheduler, because getToken blocks on the
 * network.
 */
package co.sytenia.android.activity;

import android.content.Context;

import logging.tree.Logger;

import co.sytenia.android.R;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GcmRegistrar {

    Context context;

    public Observable<String> register() {
        return Observable.create(GcmRegistrationAction.of(this)).subscribeOn(Schedulers.io());
    }

    void doRegister(Subscriber subscriber) {
        InstanceID instanceID = InstanceID.getInstance(context);
        String token;
        try {
            token = instanceID.getToken(
                context.getString(R.string.gcm_sender_id),
                "GCM",
                null);
            subscriber.onNext(token);
            Logger.i("GCM registration token received");
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }

}
