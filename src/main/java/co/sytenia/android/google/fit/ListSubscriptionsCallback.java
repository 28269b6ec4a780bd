package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.ab;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import rx.x;

final class ListSubscriptionsCallback implements ab {

    private final x subscriber;

    private ListSubscriptionsCallback(final x subscriber) {
        this.subscriber = subscriber;
    }

    public static ab of(final x subscriber) {
        return new ListSubscriptionsCallback(subscriber);
    }

    @Override
    public void a(final aa result) {
        // The result is cast to ListSubscriptionsResult. Any other type throws ClassCastException
        // here and never reaches the subscriber.
        ListSubscriptionsObservable.handleListResult(subscriber, (ListSubscriptionsResult) result);
    }
}
