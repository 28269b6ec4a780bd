package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import rx.Subscriber;

/**
 * The OnSubscribe returned by listSubscriptions. Each subscription calls requestListSubscriptions
 * with the stored client, so subscribing again repeats the request. The answer arrives later
 * through ListSubscriptionsCallback.
 */
final class ListSubscriptionsSubscriber implements rx.Observable.OnSubscribe<DataType> {

    private final GoogleApiClient client;

    private ListSubscriptionsSubscriber(final GoogleApiClient client) {
        this.client = client;
    }

    public static rx.Observable.OnSubscribe<DataType> of(final GoogleApiClient client) {
        return new ListSubscriptionsSubscriber(client);
    }

    @Override
    public void call(final Subscriber<? super DataType> subscriber) {
        ListSubscriptionsObservable.requestListSubscriptions(client, subscriber);
    }
}
