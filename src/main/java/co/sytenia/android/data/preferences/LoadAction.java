/*
 * Adapts PreferenceStore.deliverLoaded to RxJava's OnSubscribe. Each subscription to loadAsync's
 * Observable reads the store on the io scheduler, emits the result once, possibly null, and then
 * completes.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.Observable;
import rx.Subscriber;

final class LoadAction<T extends Copyable<T>> implements Observable.OnSubscribe<T> {

        private final PreferenceStore<T> store;

        private LoadAction(PreferenceStore<T> store) {
            this.store = store;
        }

        public static <T extends Copyable<T>> Observable.OnSubscribe<T> create(PreferenceStore<T> store) {
            return new LoadAction<>(store);
        }

        @Override
        public void call(Subscriber<? super T> subscriber) {
            store.deliverLoaded(subscriber);
        }
    }
