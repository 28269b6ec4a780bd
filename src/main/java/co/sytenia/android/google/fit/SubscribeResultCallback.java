package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.data.DataType;

import rx.Subscriber;

/**
 * The callback for one RecordingApi subscribe call.
 */
final class SubscribeResultCallback implements ResultCallback {

    private final Subscriber subscriber;
    /**
     * The type is kept alongside the subscriber because the Status answer does not carry it;
     * handleSubscribeResult emits this type on success.
     */
    private final DataType type;

    private SubscribeResultCallback(final Subscriber subscriber,
                                    final DataType type) {
        this.subscriber = subscriber;
        this.type = type;
    }

    public static ResultCallback of(final Subscriber subscriber,
                        final DataType type) {
        return new SubscribeResultCallback(subscriber, type);
    }

    @Override
    public void onResult(final Result results) {
        // The result is cast to Status, so any other result type throws ClassCastException before
        // the subscriber is told anything.
        SubscriptionDataTypesObservable.handleSubscribeResult(subscriber, type, (Status) results);
    }
}
