/*
 * Wraps a PreferenceStore as an RxJava OnSubscribe. Each subscription to clearAsync's Observable
 * then clears that store's preferences and cache and completes, emitting no items.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.Observable;
import rx.Subscriber;

final class ClearAction<T extends Copyable<T>> implements Observable.OnSubscribe<Void> {

    private final PreferenceStore<T> store;

    private ClearAction(PreferenceStore<T> store) {
        this.store = store;
    }

    public static <T extends Copyable<T>> Observable.OnSubscribe<Void> create(PreferenceStore<T> store) {
        return new ClearAction<>(store);
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        store.clearAndNotify(subscriber);
    }

}
