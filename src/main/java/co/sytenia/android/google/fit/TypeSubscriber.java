package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import rx.Subscriber;

/**
 * The OnSubscribe from subscribeType, one per data type. Subscribing calls subscribeSafely, which
 * sends a RecordingApi subscribe for that type. zip in subscribeAll subscribes to both instances,
 * so two requests go out.
 */
final class TypeSubscriber implements rx.Observable.OnSubscribe<DataType> {

    private final GoogleApiClient client;
    private final DataType type;

    private TypeSubscriber(final GoogleApiClient client, final DataType type) {
        this.client = client;
        this.type = type;
    }

    public static rx.Observable.OnSubscribe<DataType> of(final GoogleApiClient client, final DataType type) {
        return new TypeSubscriber(client, type);
    }

    @Override
    public void call(final Subscriber<? super DataType> subscriber) {
        SubscriptionDataTypesObservable.subscribeSafely(client, type, subscriber);
    }
}
