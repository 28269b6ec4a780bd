package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.ab;
import com.google.android.gms.fitness.data.DataType;

import rx.x;

final class SubscribeResultCallback implements ab {

    private final x subscriber;
    private final DataType type;

    private SubscribeResultCallback(final x subscriber,
                                    final DataType type) {
        this.subscriber = subscriber;
        this.type = type;
    }

    public static ab of(final x subscriber,
                        final DataType type) {
        return new SubscribeResultCallback(subscriber, type);
    }

    @Override
    public void a(final aa results) {
        // The result is cast to Status. Any other result type throws ClassCastException here and
        // never reaches the subscriber.
        SubscriptionDataTypesObservable.handleSubscribeResult(subscriber, type, (Status) results);
    }
}
