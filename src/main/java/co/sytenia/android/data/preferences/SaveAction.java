/*
 * Captures a store and one value, so every subscription to saveAsync's Observable writes that same
 * value through saveAndNotify, then emits it and completes. Subscribing twice writes it twice.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.Observable;
import rx.Subscriber;

final class SaveAction<T extends Copyable<T>> implements Observable.OnSubscribe<T> {

    private final PreferenceStore<T> store;
    private final T value;

    private SaveAction(PreferenceStore<T> store, T value) {
        this.store = store;
        this.value = value;
    }

    public static <T extends Copyable<T>> Observable.OnSubscribe<T> create(
            PreferenceStore<T> store, T value) {

        return new SaveAction<>(store, value);
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        store.saveAndNotify(value, subscriber);
    }
}
