package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import rx.Subscriber;

/**
 * The callback that requestListSubscriptions sets on the pending result. It hands the answer to
 * handleListResult, which emits data types or an error.
 */
final class ListSubscriptionsCallback implements ResultCallback {

    private final Subscriber subscriber;

    private ListSubscriptionsCallback(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ResultCallback of(final Subscriber subscriber) {
        return new ListSubscriptionsCallback(subscriber);
    }

    @Override
    public void onResult(final Result result) {
        // A result that is not a ListSubscriptionsResult throws ClassCastException here.
        ListSubscriptionsObservable.handleListResult(subscriber, (ListSubscriptionsResult) result);
    }
}
