package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * The flatMap function in SubscriptionDataTypesObservable.subscribe. Each connected client becomes
 * subscribeAll, which zips two recording subscriptions into one list. If either subscription
 * fails, the whole stream errors.
 */
final class SubscribeAllFunc implements Func1<GoogleApiClient, Observable<? extends List<DataType>>> {

    private final SubscriptionDataTypesObservable owner;

    private SubscribeAllFunc(final SubscriptionDataTypesObservable owner) {
        this.owner = owner;
    }

    public static Func1<GoogleApiClient, Observable<? extends List<DataType>>> of(
            final SubscriptionDataTypesObservable owner) {
        return new SubscribeAllFunc(owner);
    }

    @Override
    public Observable<? extends List<DataType>> call(final GoogleApiClient client) {
        return owner.subscribeAll(client);
    }
}
